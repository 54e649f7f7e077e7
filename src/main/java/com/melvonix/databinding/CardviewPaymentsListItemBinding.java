/*
 * Wraps the cardview_payments_list_item layout: a CardView root holding an image, a LinearLayout
 * and eight text views for payment details. inflate builds the tree, and bind then resolves each
 * child by ID in field order. It builds the object only when every child is present; otherwise a
 * NullPointerException names the first missing ID. The root is exposed both through getRoot and as
 * cardViewMain, which point at the same CardView.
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

public final class CardviewPaymentsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardViewMain is not a separate child. bind sets it to the root itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutAvailDates;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDatePaid;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtPaymentChannel;

  @NonNull
  public final TextView txtPaymentRefNo;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtReferenceNo;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private; bind is the only caller and passes the cast root twice, once as rootView and once as
   * cardViewMain.
   */
  private CardviewPaymentsListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutAvailDates, @NonNull TextView txtAmount,
      @NonNull TextView txtDatePaid, @NonNull TextView txtDates,
      @NonNull TextView txtPaymentChannel, @NonNull TextView txtPaymentRefNo,
      @NonNull TextView txtPaymentType, @NonNull TextView txtReferenceNo,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.imageView = imageView;
    this.layoutAvailDates = layoutAvailDates;
    this.txtAmount = txtAmount;
    this.txtDatePaid = txtDatePaid;
    this.txtDates = txtDates;
    this.txtPaymentChannel = txtPaymentChannel;
    this.txtPaymentRefNo = txtPaymentRefNo;
    this.txtPaymentType = txtPaymentType;
    this.txtReferenceNo = txtReferenceNo;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The tree is built with no parent and left
    // unattached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and the view is
    // added below when asked.
    View root = inflater.inflate(R.layout.cardview_payments_list_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewPaymentsListItemBinding.bind(root);
  }

  @NonNull
  public static CardviewPaymentsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Every lookup stores its ID in id first, so a break leaves id on the missing view and skips
    // the later lookups.
    missingId: {
      // This cast fails with ClassCastException if rootView is not a CardView, before any child is
      // looked up.
      final CardView cardViewMain = (CardView) rootView;

      id = R.id.imageView;
      // findChildViewById returns null when no matching view exists under rootView, and that null
      // triggers the break.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout without a check, so a different view type with
      // this ID fails here with ClassCastException.
      id = R.id.layoutAvailDates;
      LinearLayout layoutAvailDates = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailDates == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDatePaid;
      TextView txtDatePaid = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePaid == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txtPaymentChannel;
      TextView txtPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentChannel == null) {
        break missingId;
      }

      id = R.id.txtPaymentRefNo;
      TextView txtPaymentRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentRefNo == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txtReferenceNo;
      TextView txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceNo == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new CardviewPaymentsListItemBinding((CardView) rootView, cardViewMain, imageView,
          layoutAvailDates, txtAmount, txtDatePaid, txtDates, txtPaymentChannel, txtPaymentRefNo,
          txtPaymentType, txtReferenceNo, txtStatus);
    }
    // Example: if txtStatus is the only missing child, the nine earlier lookups succeed and id
    // ends as R.id.txtStatus. The message then ends with the resource name id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
