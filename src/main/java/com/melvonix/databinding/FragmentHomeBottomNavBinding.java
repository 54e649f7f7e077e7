/*
 * Connects the fragment_home_bottom_nav layout to typed references. The static inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up seventeen child
 * views by id and hands them, with the root, to the private constructor. A finished instance holds
 * each of those views as a final non-null field, so callers reach widgets directly instead of
 * searching by id. If any child is absent, bind throws before an instance exists, so a partly
 * filled binding is never returned.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class FragmentHomeBottomNavBinding implements ViewBinding {
  /**
   * The layout's root view, exposed only through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCalenderIN;

  @NonNull
  public final Button btnCalenderOUT;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblAdultErr;

  @NonNull
  public final TextView lblCheckINErr;

  @NonNull
  public final TextView lblCheckOUTErr;

  @NonNull
  public final TextView lblChildErr;

  @NonNull
  public final TextView lblRoomsErr;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final EditText txtAdult;

  @NonNull
  public final EditText txtCheckIN;

  @NonNull
  public final EditText txtCheckOUT;

  @NonNull
  public final EditText txtChild;

  @NonNull
  public final EditText txtRooms;

  private FragmentHomeBottomNavBinding(@NonNull FrameLayout rootView, @NonNull Button btnCalenderIN,
      @NonNull Button btnCalenderOUT, @NonNull Button btnCheck, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblAdultErr, @NonNull TextView lblCheckINErr, @NonNull TextView lblCheckOUTErr,
      @NonNull TextView lblChildErr, @NonNull TextView lblRoomsErr,
      @NonNull RecyclerView recyclerview, @NonNull ScrollView scrollView2,
      @NonNull ProgressBar spinner, @NonNull EditText txtAdult, @NonNull EditText txtCheckIN,
      @NonNull EditText txtCheckOUT, @NonNull EditText txtChild, @NonNull EditText txtRooms) {
    this.rootView = rootView;
    this.btnCalenderIN = btnCalenderIN;
    this.btnCalenderOUT = btnCalenderOUT;
    this.btnCheck = btnCheck;
    this.layoutSearch = layoutSearch;
    this.lblAdultErr = lblAdultErr;
    this.lblCheckINErr = lblCheckINErr;
    this.lblCheckOUTErr = lblCheckOUTErr;
    this.lblChildErr = lblChildErr;
    this.lblRoomsErr = lblRoomsErr;
    this.recyclerview = recyclerview;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
    this.txtAdult = txtAdult;
    this.txtCheckIN = txtCheckIN;
    this.txtCheckOUT = txtCheckOUT;
    this.txtChild = txtChild;
    this.txtRooms = txtRooms;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentHomeBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView.
   */
  @NonNull
  public static FragmentHomeBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // while leaving attachment to the explicit addView below; the returned view is therefore the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_home_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, and ClassCastException if rootView
   * is not a FrameLayout, since that cast happens only after all lookups succeed.
   */
  @NonNull
  public static FragmentHomeBottomNavBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null it still holds that
    // view's id. For example, if btnCalenderIN is found but btnCalenderOUT is not, the break
    // leaves id equal to R.id.btnCalenderOUT and the remaining lookups never run.
    missingId: {
      id = R.id.btnCalenderIN;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which triggers the break.
      Button btnCalenderIN = ViewBindings.findChildViewById(rootView, id);
      if (btnCalenderIN == null) {
        break missingId;
      }

      id = R.id.btnCalenderOUT;
      Button btnCalenderOUT = ViewBindings.findChildViewById(rootView, id);
      if (btnCalenderOUT == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblAdultErr;
      TextView lblAdultErr = ViewBindings.findChildViewById(rootView, id);
      if (lblAdultErr == null) {
        break missingId;
      }

      id = R.id.lblCheckINErr;
      TextView lblCheckINErr = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckINErr == null) {
        break missingId;
      }

      id = R.id.lblCheckOUTErr;
      TextView lblCheckOUTErr = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckOUTErr == null) {
        break missingId;
      }

      id = R.id.lblChildErr;
      TextView lblChildErr = ViewBindings.findChildViewById(rootView, id);
      if (lblChildErr == null) {
        break missingId;
      }

      id = R.id.lblRoomsErr;
      TextView lblRoomsErr = ViewBindings.findChildViewById(rootView, id);
      if (lblRoomsErr == null) {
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

      id = R.id.txtAdult;
      EditText txtAdult = ViewBindings.findChildViewById(rootView, id);
      if (txtAdult == null) {
        break missingId;
      }

      id = R.id.txtCheckIN;
      EditText txtCheckIN = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckIN == null) {
        break missingId;
      }

      id = R.id.txtCheckOUT;
      EditText txtCheckOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckOUT == null) {
        break missingId;
      }

      id = R.id.txtChild;
      EditText txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = R.id.txtRooms;
      EditText txtRooms = ViewBindings.findChildViewById(rootView, id);
      if (txtRooms == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root's type is checked here, after
      // the lookups.
      return new FragmentHomeBottomNavBinding((FrameLayout) rootView, btnCalenderIN, btnCalenderOUT,
          btnCheck, layoutSearch, lblAdultErr, lblCheckINErr, lblCheckOUTErr, lblChildErr,
          lblRoomsErr, recyclerview, scrollView2, spinner, txtAdult, txtCheckIN, txtCheckOUT,
          txtChild, txtRooms);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
