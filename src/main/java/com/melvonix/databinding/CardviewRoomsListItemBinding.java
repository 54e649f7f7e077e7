/*
 * Wraps cardview_rooms_list_item, a CardView root holding three ImageViews, a LinearLayout and
 * nine TextViews that describe a room. inflate builds the tree and passes it to bind. bind looks
 * up the thirteen children by ID in field order and returns an instance only when all are found,
 * so every public field is non-null. The first missing child causes a NullPointerException that
 * names it, and the root doubles as cardViewMain.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewRoomsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind assigns the root itself, so this field and getRoot return the same CardView.
   */
  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView iconMatched;

  @NonNull
  public final ImageView iconSuggested;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as LinearLayout, so bind fails with ClassCastException if the view with this ID is
   * another type.
   */
  @NonNull
  public final LinearLayout layoutAvailDates;

  /**
   * lblBedType and txtBedType are distinct IDs, and both must be present.
   */
  @NonNull
  public final TextView lblBedType;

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
   * Private; bind calls it only after all thirteen lookups succeed, passing the cast root as both
   * rootView and cardViewMain.
   */
  private CardviewRoomsListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView iconMatched,
      @NonNull ImageView iconSuggested, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutAvailDates, @NonNull TextView lblBedType,
      @NonNull TextView txtAmenities, @NonNull TextView txtArea, @NonNull TextView txtAvailDates,
      @NonNull TextView txtAvailability, @NonNull TextView txtBedType,
      @NonNull TextView txtCapacity, @NonNull TextView txtRoomName, @NonNull TextView txtRoomRate) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.iconMatched = iconMatched;
    this.iconSuggested = iconSuggested;
    this.imageView = imageView;
    this.layoutAvailDates = layoutAvailDates;
    this.lblBedType = lblBedType;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRoomsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRoomsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent is used only for the root's layout params, and addView
    // below does the attaching on request.
    View root = inflater.inflate(R.layout.cardview_rooms_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewRoomsListItemBinding.bind(root);
  }

  @NonNull
  public static CardviewRoomsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each lookup writes its ID to id first, so leaving the block by break keeps the missing ID
    // there, and no later lookup runs.
    missingId: {
      // A root that is not a CardView fails this cast with ClassCastException before any child is
      // searched.
      final CardView cardViewMain = (CardView) rootView;

      id = R.id.iconMatched;
      ImageView iconMatched = ViewBindings.findChildViewById(rootView, id);
      if (iconMatched == null) {
        break missingId;
      }

      id = R.id.iconSuggested;
      ImageView iconSuggested = ViewBindings.findChildViewById(rootView, id);
      if (iconSuggested == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutAvailDates;
      LinearLayout layoutAvailDates = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailDates == null) {
        break missingId;
      }

      id = R.id.lblBedType;
      TextView lblBedType = ViewBindings.findChildViewById(rootView, id);
      if (lblBedType == null) {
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
      // Example: with only txtRoomRate missing, the twelve earlier lookups pass, id is left as
      // R.id.txtRoomRate, and the thrown message carries that view's resource name.
      TextView txtRoomRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomRate == null) {
        break missingId;
      }

      return new CardviewRoomsListItemBinding((CardView) rootView, cardViewMain, iconMatched,
          iconSuggested, imageView, layoutAvailDates, lblBedType, txtAmenities, txtArea,
          txtAvailDates, txtAvailability, txtBedType, txtCapacity, txtRoomName, txtRoomRate);
    }
    // getResourceName turns the int ID into a full resource name, for example one ending in
    // id/txtRoomRate, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
