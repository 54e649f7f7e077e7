/*
 * Binds the add payment layout to typed references for nineteen views below its root, plus the
 * root itself. The inflate methods create the view tree and pass it to bind, and bind also accepts
 * a tree inflated elsewhere. bind searches each ID in the same order as the fields. It either
 * returns a fully populated object or throws on the first view not found, so no field of a
 * returned instance is null.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * All fields are final and the constructor is private with bind as its only caller, so every
 * instance has passed all nineteen lookups.
 */
public final class ActivityAddPaymentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSavePayment;

  @NonNull
  public final Spinner cboPaymentChannel;

  @NonNull
  public final Spinner cboPaymentType;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final TextView lblAmountErr;

  @NonNull
  public final TextView lblPaymentChannelErr;

  @NonNull
  public final TextView lblPaymentRefErr;

  @NonNull
  public final TextView lblPaymentTypeErr;

  @NonNull
  public final TextView lblPhotoErr;

  @NonNull
  public final TextView lblProfilePicErr;

  @NonNull
  public final TextView linkUpload;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtPaymentRefNo;

  @NonNull
  public final TextView txtReferenceNo;

  /**
   * Only stores the references and does no checking; it is private, so no caller outside bind can
   * build a partial binding.
   */
  private ActivityAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSavePayment, @NonNull Spinner cboPaymentChannel,
      @NonNull Spinner cboPaymentType, @NonNull ImageView imagePayment,
      @NonNull TextView lblAmountErr, @NonNull TextView lblPaymentChannelErr,
      @NonNull TextView lblPaymentRefErr, @NonNull TextView lblPaymentTypeErr,
      @NonNull TextView lblPhotoErr, @NonNull TextView lblProfilePicErr,
      @NonNull TextView linkUpload, @NonNull ScrollView scrollView2, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView18, @NonNull TextView textView7,
      @NonNull EditText txtAmount, @NonNull EditText txtPaymentRefNo,
      @NonNull TextView txtReferenceNo) {
    this.rootView = rootView;
    this.btnSavePayment = btnSavePayment;
    this.cboPaymentChannel = cboPaymentChannel;
    this.cboPaymentType = cboPaymentType;
    this.imagePayment = imagePayment;
    this.lblAmountErr = lblAmountErr;
    this.lblPaymentChannelErr = lblPaymentChannelErr;
    this.lblPaymentRefErr = lblPaymentRefErr;
    this.lblPaymentTypeErr = lblPaymentTypeErr;
    this.lblPhotoErr = lblPhotoErr;
    this.lblProfilePicErr = lblProfilePicErr;
    this.linkUpload = linkUpload;
    this.scrollView2 = scrollView2;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView18 = textView18;
    this.textView7 = textView7;
    this.txtAmount = txtAmount;
    this.txtPaymentRefNo = txtPaymentRefNo;
    this.txtReferenceNo = txtReferenceNo;
  }

  /**
   * Returns the ConstraintLayout that bind received; every field view sits beneath it, because
   * bind finds them only among its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with a
   * null parent and false, the inflated tree is simply returned unattached.
   */
  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself rather than
    // parent, which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so when a lookup returns null and breaks
    // out of the block, id names exactly that view. If btnSavePayment and cboPaymentChannel are
    // found but cboPaymentType is not, id is R.id.cboPaymentType and the remaining sixteen lookups
    // never run.
    missingId: {
      id = R.id.btnSavePayment;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Its
      // generic result is cast to Button on assignment, so a view of another class under this ID
      // throws ClassCastException instead of yielding null.
      Button btnSavePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePayment == null) {
        break missingId;
      }

      id = R.id.cboPaymentChannel;
      Spinner cboPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (cboPaymentChannel == null) {
        break missingId;
      }

      id = R.id.cboPaymentType;
      Spinner cboPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (cboPaymentType == null) {
        break missingId;
      }

      id = R.id.imagePayment;
      ImageView imagePayment = ViewBindings.findChildViewById(rootView, id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.lblAmountErr;
      TextView lblAmountErr = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountErr == null) {
        break missingId;
      }

      id = R.id.lblPaymentChannelErr;
      TextView lblPaymentChannelErr = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentChannelErr == null) {
        break missingId;
      }

      id = R.id.lblPaymentRefErr;
      TextView lblPaymentRefErr = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentRefErr == null) {
        break missingId;
      }

      id = R.id.lblPaymentTypeErr;
      TextView lblPaymentTypeErr = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentTypeErr == null) {
        break missingId;
      }

      id = R.id.lblPhotoErr;
      TextView lblPhotoErr = ViewBindings.findChildViewById(rootView, id);
      if (lblPhotoErr == null) {
        break missingId;
      }

      id = R.id.lblProfilePicErr;
      TextView lblProfilePicErr = ViewBindings.findChildViewById(rootView, id);
      if (lblProfilePicErr == null) {
        break missingId;
      }

      id = R.id.linkUpload;
      TextView linkUpload = ViewBindings.findChildViewById(rootView, id);
      if (linkUpload == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentRefNo;
      EditText txtPaymentRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentRefNo == null) {
        break missingId;
      }

      id = R.id.txtReferenceNo;
      TextView txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceNo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of rootView is the last check
      // before construction.
      return new ActivityAddPaymentBinding((ConstraintLayout) rootView, btnSavePayment,
          cboPaymentChannel, cboPaymentType, imagePayment, lblAmountErr, lblPaymentChannelErr,
          lblPaymentRefErr, lblPaymentTypeErr, lblPhotoErr, lblProfilePicErr, linkUpload,
          scrollView2, textView11, textView13, textView18, textView7, txtAmount, txtPaymentRefNo,
          txtReferenceNo);
    }
    // getResourceName returns the qualified name of the ID, so a missing txtAmount yields a
    // message ending in com.melvonix:id/txtAmount rather than a raw integer. If no resource name
    // exists for the ID, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
