/*
 * Binds one booking card from cardview_bookings_list_item to typed fields, with a CardView at the
 * root and nine TextViews beneath it. inflate creates the card and hands it to bind. bind takes
 * the root itself as cardViewMain, then checks each TextView by ID in declaration order. It stops
 * at the first one that is missing with a NullPointerException carrying that view's resource name.
 * Because every field is final, each inflated card needs its own binding instance.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewBookingsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView and getRoot, because bind casts the root itself rather
   * than searching for a child with this name.
   */
  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final TextView lblBedType;

  @NonNull
  public final TextView txtAdult;

  @NonNull
  public final TextView txtCheckIN;

  @NonNull
  public final TextView txtCheckOUT;

  @NonNull
  public final TextView txtChild;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtReferenceNo;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtStatus;

  private CardviewBookingsListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMain, @NonNull TextView lblBedType, @NonNull TextView txtAdult,
      @NonNull TextView txtCheckIN, @NonNull TextView txtCheckOUT, @NonNull TextView txtChild,
      @NonNull TextView txtNetAmount, @NonNull TextView txtReferenceNo, @NonNull TextView txtReview,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.lblBedType = lblBedType;
    this.txtAdult = txtAdult;
    this.txtCheckIN = txtCheckIN;
    this.txtCheckOUT = txtCheckOUT;
    this.txtChild = txtChild;
    this.txtNetAmount = txtNetAmount;
    this.txtReferenceNo = txtReferenceNo;
    this.txtReview = txtReview;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBookingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBookingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and only on request, so
    // bind always gets the card rather than the parent.
    View root = inflater.inflate(R.layout.cardview_bookings_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBookingsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. For example, a card lacking txtReview passes lblBedType through txtReferenceNo and
    // reports R.id.txtReview.
    missingId: {
      // Taken from the root by cast instead of a lookup, so it can never trigger the missing-ID
      // path. A root that is not a CardView throws ClassCastException here, before any child is
      // searched.
      CardView cardViewMain = (CardView) rootView;

      id = R.id.lblBedType;
      TextView lblBedType = ViewBindings.findChildViewById(rootView, id);
      if (lblBedType == null) {
        break missingId;
      }

      id = R.id.txtAdult;
      TextView txtAdult = ViewBindings.findChildViewById(rootView, id);
      if (txtAdult == null) {
        break missingId;
      }

      id = R.id.txtCheckIN;
      TextView txtCheckIN = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckIN == null) {
        break missingId;
      }

      id = R.id.txtCheckOUT;
      TextView txtCheckOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckOUT == null) {
        break missingId;
      }

      id = R.id.txtChild;
      TextView txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtReferenceNo;
      TextView txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceNo == null) {
        break missingId;
      }

      id = R.id.txtReview;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all nine TextView lookups returned non-null views.
      return new CardviewBookingsListItemBinding((CardView) rootView, cardViewMain, lblBedType,
          txtAdult, txtCheckIN, txtCheckOUT, txtChild, txtNetAmount, txtReferenceNo, txtReview,
          txtStatus);
    }
    // Converts the failing numeric ID into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
