/*
 * Builds and holds typed references to the views of the reservation confirmation layout. The
 * inflate methods create the tree and pass it to bind, and bind can also be given an already
 * inflated tree. bind looks up seven views by ID in the same order as the fields and throws on the
 * first one missing. Any instance it returns therefore has every field set.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The constructor is private and called only from bind, and all fields are final, so each
 * reference is fixed once built.
 */
public final class ActivityConfirmReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView lblCodeErr;

  @NonNull
  public final TextView linkResend;

  @NonNull
  public final CircularProgressBar prgRefresh;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText txtCode;

  private ActivityConfirmReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView lblCodeErr, @NonNull TextView linkResend,
      @NonNull CircularProgressBar prgRefresh, @NonNull ProgressBar spinner,
      @NonNull TextView textView7, @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lblCodeErr = lblCodeErr;
    this.linkResend = linkResend;
    this.prgRefresh = prgRefresh;
    this.spinner = spinner;
    this.textView7 = textView7;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the inflated root, not parent, reaches bind;
   * passing parent still supplies layout params. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityConfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmReservationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // that view. With btnConfirm, lblCodeErr and linkResend present but prgRefresh absent, id ends
    // as R.id.prgRefresh and the last three lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lblCodeErr;
      TextView lblCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (lblCodeErr == null) {
        break missingId;
      }

      id = R.id.linkResend;
      TextView linkResend = ViewBindings.findChildViewById(rootView, id);
      if (linkResend == null) {
        break missingId;
      }

      id = R.id.prgRefresh;
      CircularProgressBar prgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prgRefresh == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtCode;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      return new ActivityConfirmReservationBinding((ConstraintLayout) rootView, btnConfirm,
          lblCodeErr, linkResend, prgRefresh, spinner, textView7, txtCode);
    }
    // getResourceName turns the integer ID into its qualified name, such as
    // com.melvonix:id/prgRefresh for the case above; if the ID has no name, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
