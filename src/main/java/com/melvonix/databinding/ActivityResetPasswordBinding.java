/*
 * Gives typed access to the views of the activity_reset_password layout, including four EditText
 * inputs, their error labels and two progress views of different classes. inflate builds the view
 * tree from the resource and calls bind. bind resolves sixteen child ids one after another before
 * it calls the private constructor. A single missing view stops construction with an exception
 * that names its id, so a returned binding always has every field filled.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView lblPasswordErr;

  @NonNull
  public final TextView lblPasswordErr2;

  @NonNull
  public final TextView lblResetCodeErr;

  @NonNull
  public final TextView lblUsernameErr;

  @NonNull
  public final TextView linkLogin;

  @NonNull
  public final TextView linkResend;

  /**
   * prgRefresh is a CircularProgressBar and spinner a plain ProgressBar, and bind needs both to be
   * present.
   */
  @NonNull
  public final CircularProgressBar prgRefresh;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPassword2;

  @NonNull
  public final EditText txtResetCode;

  @NonNull
  public final EditText txtUsername;

  /**
   * Only bind calls this constructor, and it does so after all sixteen lookups have returned
   * non-null views.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextView lblPasswordErr, @NonNull TextView lblPasswordErr2,
      @NonNull TextView lblResetCodeErr, @NonNull TextView lblUsernameErr,
      @NonNull TextView linkLogin, @NonNull TextView linkResend,
      @NonNull CircularProgressBar prgRefresh, @NonNull ProgressBar spinner,
      @NonNull TextView textView10, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull EditText txtPassword, @NonNull EditText txtPassword2, @NonNull EditText txtResetCode,
      @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.lblPasswordErr = lblPasswordErr;
    this.lblPasswordErr2 = lblPasswordErr2;
    this.lblResetCodeErr = lblResetCodeErr;
    this.lblUsernameErr = lblUsernameErr;
    this.linkLogin = linkLogin;
    this.linkResend = linkResend;
    this.prgRefresh = prgRefresh;
    this.spinner = spinner;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtPassword = txtPassword;
    this.txtPassword2 = txtPassword2;
    this.txtResetCode = txtResetCode;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add the root to
    // a hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root, so it returns the layout's own root instead
    // of the parent. That lets bind be handed the correct view.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // attachToParent set to true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first absent id ends the search. Later ids are
      // not checked, so the exception reports only one missing view at a time.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lblPasswordErr;
      TextView lblPasswordErr = ViewBindings.findChildViewById(rootView, id);
      if (lblPasswordErr == null) {
        break missingId;
      }

      id = R.id.lblPasswordErr2;
      TextView lblPasswordErr2 = ViewBindings.findChildViewById(rootView, id);
      if (lblPasswordErr2 == null) {
        break missingId;
      }

      id = R.id.lblResetCodeErr;
      TextView lblResetCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (lblResetCodeErr == null) {
        break missingId;
      }

      id = R.id.lblUsernameErr;
      TextView lblUsernameErr = ViewBindings.findChildViewById(rootView, id);
      if (lblUsernameErr == null) {
        break missingId;
      }

      id = R.id.linkLogin;
      TextView linkLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkLogin == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPassword2;
      EditText txtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword2 == null) {
        break missingId;
      }

      id = R.id.txtResetCode;
      EditText txtResetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtResetCode == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      EditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when every lookup finds its view. If the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnSave, lblPasswordErr,
          lblPasswordErr2, lblResetCodeErr, lblUsernameErr, linkLogin, linkResend, prgRefresh,
          spinner, textView10, textView7, textView8, txtPassword, txtPassword2, txtResetCode,
          txtUsername);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
