/*
 * Gives typed, non-null access to the views of the activity_reset_otpactivity layout. Either
 * inflate overload turns the layout resource into a view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. Callers then read views straight from the public final fields and get the top of
 * the tree from getRoot. No lookup runs again after bind, so each field keeps pointing at the view
 * found at bind time.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityResetOtpactivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type is ConstraintLayout because bind casts
   * the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * etOtp1 to etOtp4 and etOtp21 to etOtp24 are eight separate AppCompatEditText inputs, and bind
   * fails unless every one of them is found.
   */
  @NonNull
  public final AppCompatEditText etOtp1;

  @NonNull
  public final AppCompatEditText etOtp2;

  @NonNull
  public final AppCompatEditText etOtp21;

  @NonNull
  public final AppCompatEditText etOtp22;

  @NonNull
  public final AppCompatEditText etOtp23;

  @NonNull
  public final AppCompatEditText etOtp24;

  @NonNull
  public final AppCompatEditText etOtp3;

  @NonNull
  public final AppCompatEditText etOtp4;

  @NonNull
  public final TextView lblOTP2Err;

  @NonNull
  public final TextView lblOTPErr;

  @NonNull
  public final TextView lblResetCodeErr;

  @NonNull
  public final TextView linkLogin;

  @NonNull
  public final TextView linkResend;

  /**
   * llOtp and llOtp2 are typed as LinearLayout, so a view with that id but of another class makes
   * bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final LinearLayout llOtp2;

  @NonNull
  public final CircularProgressBar prgRefresh;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText txtResetCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityResetOtpactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull AppCompatEditText etOtp1, @NonNull AppCompatEditText etOtp2,
      @NonNull AppCompatEditText etOtp21, @NonNull AppCompatEditText etOtp22,
      @NonNull AppCompatEditText etOtp23, @NonNull AppCompatEditText etOtp24,
      @NonNull AppCompatEditText etOtp3, @NonNull AppCompatEditText etOtp4,
      @NonNull TextView lblOTP2Err, @NonNull TextView lblOTPErr, @NonNull TextView lblResetCodeErr,
      @NonNull TextView linkLogin, @NonNull TextView linkResend, @NonNull LinearLayout llOtp,
      @NonNull LinearLayout llOtp2, @NonNull CircularProgressBar prgRefresh,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView7,
      @NonNull EditText txtResetCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp21 = etOtp21;
    this.etOtp22 = etOtp22;
    this.etOtp23 = etOtp23;
    this.etOtp24 = etOtp24;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.lblOTP2Err = lblOTP2Err;
    this.lblOTPErr = lblOTPErr;
    this.lblResetCodeErr = lblResetCodeErr;
    this.linkLogin = linkLogin;
    this.linkResend = linkResend;
    this.llOtp = llOtp;
    this.llOtp2 = llOtp2;
    this.prgRefresh = prgRefresh;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.txtResetCode = txtResetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params, and
    // attaching is done below. The same root object therefore reaches bind whether or not it was
    // attached.
    View root = inflater.inflate(R.layout.activity_reset_otpactivity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetOtpactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming exactly the view that failed.
      // For example, if btnSave is found but et_otp1 is not, id holds R.id.et_otp1 when control
      // reaches the throw.
      id = R.id.btnSave;
      // findChildViewById searches beneath rootView, and a null result means no view with this id
      // exists there.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      AppCompatEditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      AppCompatEditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp21;
      AppCompatEditText etOtp21 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp21 == null) {
        break missingId;
      }

      id = R.id.et_otp22;
      AppCompatEditText etOtp22 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp22 == null) {
        break missingId;
      }

      id = R.id.et_otp23;
      AppCompatEditText etOtp23 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp23 == null) {
        break missingId;
      }

      id = R.id.et_otp24;
      AppCompatEditText etOtp24 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp24 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      AppCompatEditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      AppCompatEditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.lblOTP2Err;
      TextView lblOTP2Err = ViewBindings.findChildViewById(rootView, id);
      if (lblOTP2Err == null) {
        break missingId;
      }

      id = R.id.lblOTPErr;
      TextView lblOTPErr = ViewBindings.findChildViewById(rootView, id);
      if (lblOTPErr == null) {
        break missingId;
      }

      id = R.id.lblResetCodeErr;
      TextView lblResetCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (lblResetCodeErr == null) {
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

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.ll_otp2;
      LinearLayout llOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (llOtp2 == null) {
        break missingId;
      }

      id = R.id.prgRefresh;
      CircularProgressBar prgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prgRefresh == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtResetCode;
      EditText txtResetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtResetCode == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityResetOtpactivityBinding((ConstraintLayout) rootView, btnSave, etOtp1,
          etOtp2, etOtp21, etOtp22, etOtp23, etOtp24, etOtp3, etOtp4, lblOTP2Err, lblOTPErr,
          lblResetCodeErr, linkLogin, linkResend, llOtp, llOtp2, prgRefresh, textView1, textView2,
          textView7, txtResetCode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled binding is never built, which keeps every field non-null
    // as declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
