/*
 * Builds and holds typed references to the views of the account confirmation layout. Callers
 * either inflate the layout with one of the inflate methods, which pass the new tree to bind, or
 * hand an already inflated tree to bind directly. bind looks up six views by resource ID in a
 * fixed order and throws on the first one it cannot find, so any object it returns has every field
 * set.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityAccountConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind, which casts it to ConstraintLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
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
  public final TextView textView7;

  @NonNull
  public final EditText txtCode;

  private ActivityAccountConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView lblCodeErr, @NonNull TextView linkResend,
      @NonNull CircularProgressBar prgRefresh, @NonNull TextView textView7,
      @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lblCodeErr = lblCodeErr;
    this.linkResend = linkResend;
    this.prgRefresh = prgRefresh;
    this.textView7 = textView7;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards; passing parent still
   * lets the inflater give the root layout params that suit it. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching the descendants of rootView, so a null result
    // breaks out with id naming that view. With btnConfirm present and lblCodeErr absent, id ends
    // as R.id.lblCodeErr and the last four lookups never run.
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

      return new ActivityAccountConfirmationBinding((ConstraintLayout) rootView, btnConfirm,
          lblCodeErr, linkResend, prgRefresh, textView7, txtCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
