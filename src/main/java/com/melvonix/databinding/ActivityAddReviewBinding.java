/*
 * Binds the add review layout to typed references for its root and nine views below it. The
 * inflate methods produce the view tree and hand it to bind, and bind also accepts a tree inflated
 * elsewhere. bind checks each ID in the same order as the fields and throws NullPointerException
 * naming the first view it cannot find, so a returned instance never holds a null field.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

/**
 * Every field is final and set only by the private constructor, which bind calls once all nine
 * lookups have succeeded.
 */
public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Spinner cboStars;

  @NonNull
  public final TextView lblFeedbackErr;

  @NonNull
  public final TextView lblStarErr;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final EditText txtFeedback;

  @NonNull
  public final TextView txtReferenceNo;

  private ActivityAddReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull Spinner cboStars, @NonNull TextView lblFeedbackErr, @NonNull TextView lblStarErr,
      @NonNull ScrollView scrollView2, @NonNull ProgressBar spinner, @NonNull TextView textView11,
      @NonNull EditText txtFeedback, @NonNull TextView txtReferenceNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cboStars = cboStars;
    this.lblFeedbackErr = lblFeedbackErr;
    this.lblStarErr = lblStarErr;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
    this.textView11 = textView11;
    this.txtFeedback = txtFeedback;
    this.txtReferenceNo = txtReferenceNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually afterwards; parent is still passed so
   * the inflater can give the root suitable layout params. attachToParent true with a null parent
   * throws on addView.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a null result exits the block with id naming that
    // view. If btnSubmit is found but cboStars is not, id is R.id.cboStars and the other seven
    // lookups are skipped. Each result is cast to its declared type on assignment, so a view of
    // the wrong class throws ClassCastException.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cboStars;
      Spinner cboStars = ViewBindings.findChildViewById(rootView, id);
      if (cboStars == null) {
        break missingId;
      }

      id = R.id.lblFeedbackErr;
      TextView lblFeedbackErr = ViewBindings.findChildViewById(rootView, id);
      if (lblFeedbackErr == null) {
        break missingId;
      }

      id = R.id.lblStarErr;
      TextView lblStarErr = ViewBindings.findChildViewById(rootView, id);
      if (lblStarErr == null) {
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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      EditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtReferenceNo;
      TextView txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceNo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityAddReviewBinding((ConstraintLayout) rootView, btnSubmit, cboStars,
          lblFeedbackErr, lblStarErr, scrollView2, spinner, textView11, txtFeedback,
          txtReferenceNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
