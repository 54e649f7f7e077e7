/*
 * Keeps direct references to the views of the activity_view_cart layout so callers can reach them
 * without repeated lookups. A caller gets an instance either from inflate, which builds the layout
 * and passes its root to bind, or from bind on a view that is already inflated. The private
 * constructor is reached only from bind. bind resolves twenty-three child views by ID under a
 * FrameLayout root and throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding has every field set. The fields are final, so one instance stays tied to the
 * view tree it was bound to.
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

public final class ActivityViewCartBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is typed as FrameLayout because bind
   * casts the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelectAnother;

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
  public final TextView txtDeposit;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtMobileNo;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPrice;

  @NonNull
  public final EditText txtRooms;

  @NonNull
  public final EditText txtStay;

  private ActivityViewCartBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnDelete, @NonNull Button btnSelectAnother,
      @NonNull LinearLayout layoutSearch, @NonNull TextView lblAdultErr,
      @NonNull TextView lblCheckINErr, @NonNull TextView lblCheckOUTErr,
      @NonNull TextView lblChildErr, @NonNull TextView lblRoomsErr,
      @NonNull RecyclerView recyclerview, @NonNull ScrollView scrollView2,
      @NonNull ProgressBar spinner, @NonNull EditText txtAdult, @NonNull EditText txtCheckIN,
      @NonNull EditText txtCheckOUT, @NonNull EditText txtChild, @NonNull TextView txtDeposit,
      @NonNull EditText txtEmail, @NonNull EditText txtMobileNo, @NonNull EditText txtName,
      @NonNull EditText txtPrice, @NonNull EditText txtRooms, @NonNull EditText txtStay) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.btnSelectAnother = btnSelectAnother;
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
    this.txtDeposit = txtDeposit;
    this.txtEmail = txtEmail;
    this.txtMobileNo = txtMobileNo;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtRooms = txtRooms;
    this.txtStay = txtStay;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so a caller can hand it to
   * setContentView or attach it elsewhere.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent. The add is done separately below so that bind always receives the inflated
    // root; with attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_view_cart, parent, false);
    // When attachToParent is true, parent must be non-null, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and the first null result breaks out to the
    // code after this block, where id still names the view that was missing. For example, if
    // txtEmail is absent, the lookups for btnConfirm through txtDeposit succeed, id holds
    // R.id.txtEmail at the break, and the exception names that resource.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelectAnother;
      Button btnSelectAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAnother == null) {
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

      id = R.id.txtDeposit;
      TextView txtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtDeposit == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      EditText txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      EditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRooms;
      EditText txtRooms = ViewBindings.findChildViewById(rootView, id);
      if (txtRooms == null) {
        break missingId;
      }

      id = R.id.txtStay;
      EditText txtStay = ViewBindings.findChildViewById(rootView, id);
      if (txtStay == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ActivityViewCartBinding((FrameLayout) rootView, btnConfirm, btnDelete,
          btnSelectAnother, layoutSearch, lblAdultErr, lblCheckINErr, lblCheckOUTErr, lblChildErr,
          lblRoomsErr, recyclerview, scrollView2, spinner, txtAdult, txtCheckIN, txtCheckOUT,
          txtChild, txtDeposit, txtEmail, txtMobileNo, txtName, txtPrice, txtRooms, txtStay);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
