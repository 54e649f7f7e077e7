/*
 * Gives typed access to the views of the activity_room_details layout: a button, an image, a list,
 * a scroll container, a progress bar and nine text views. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves fourteen ids in order and passes them to the
 * private constructor. The public final fields then stand in for repeated view lookups. If bind
 * cannot find a view, it throws before any binding object exists.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class ActivityRoomDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is stored as the ConstraintLayout that bind casts the root
   * view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final ImageView imageView;

  /**
   * lblBedType and txtBedType are separate TextViews with separate ids, and both must exist in the
   * layout.
   */
  @NonNull
  public final TextView lblBedType;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView txtAmenities;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtAvailDates;

  @NonNull
  public final TextView txtAvailability;

  @NonNull
  public final TextView txtBedType;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtRoomName;

  @NonNull
  public final TextView txtRoomRate;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked as
   * non-null.
   */
  private ActivityRoomDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectRoom, @NonNull ImageView imageView, @NonNull TextView lblBedType,
      @NonNull RecyclerView recyclerview, @NonNull ScrollView scrollView2,
      @NonNull ProgressBar spinner, @NonNull TextView txtAmenities, @NonNull TextView txtArea,
      @NonNull TextView txtAvailDates, @NonNull TextView txtAvailability,
      @NonNull TextView txtBedType, @NonNull TextView txtCapacity, @NonNull TextView txtRoomName,
      @NonNull TextView txtRoomRate) {
    this.rootView = rootView;
    this.btnSelectRoom = btnSelectRoom;
    this.imageView = imageView;
    this.lblBedType = lblBedType;
    this.recyclerview = recyclerview;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
    this.txtAmenities = txtAmenities;
    this.txtArea = txtArea;
    this.txtAvailDates = txtAvailDates;
    this.txtAvailability = txtAvailability;
    this.txtBedType = txtBedType;
    this.txtCapacity = txtCapacity;
    this.txtRoomName = txtRoomName;
    this.txtRoomRate = txtRoomRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Layout params from the root's XML are not applied
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the value returned is the layout's root view and
    // not parent. Attaching happens next if requested.
    View root = inflater.inflate(R.layout.activity_room_details, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup writes its id first, so a failed search leaves id holding that view's id for
      // the error below. For example, if everything up to recyclerview is found but scrollView2 is
      // missing, id equals R.id.scrollView2 at the throw.
      id = R.id.btnSelectRoom;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null triggers the break.
      Button btnSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblBedType;
      TextView lblBedType = ViewBindings.findChildViewById(rootView, id);
      if (lblBedType == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txtAmenities;
      TextView txtAmenities = ViewBindings.findChildViewById(rootView, id);
      if (txtAmenities == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtAvailDates;
      TextView txtAvailDates = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailDates == null) {
        break missingId;
      }

      id = R.id.txtAvailability;
      TextView txtAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailability == null) {
        break missingId;
      }

      id = R.id.txtBedType;
      TextView txtBedType = ViewBindings.findChildViewById(rootView, id);
      if (txtBedType == null) {
        break missingId;
      }

      id = R.id.txtCapacity;
      TextView txtCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtCapacity == null) {
        break missingId;
      }

      id = R.id.txtRoomName;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      id = R.id.txtRoomRate;
      TextView txtRoomRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomRate == null) {
        break missingId;
      }

      // Runs only after all fourteen views are found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRoomDetailsBinding((ConstraintLayout) rootView, btnSelectRoom, imageView,
          lblBedType, recyclerview, scrollView2, spinner, txtAmenities, txtArea, txtAvailDates,
          txtAvailability, txtBedType, txtCapacity, txtRoomName, txtRoomRate);
    }
    // Reached only by a break. The resource name gives the missing view's package:type/entry name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a partly filled binding from being returned, which keeps every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
