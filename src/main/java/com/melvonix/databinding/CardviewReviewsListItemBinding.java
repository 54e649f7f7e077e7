/*
 * Wraps cardview_reviews_list_item, a CardView root containing five star ImageViews and seven
 * TextViews for stay and review details. inflate builds the tree and hands it to bind. bind
 * resolves the twelve children by ID in field order and returns an instance only when all are
 * found; the first missing one triggers a NullPointerException that names it. The root is exposed
 * twice, through getRoot and as cardViewMain.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewReviewsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind sets this to the root view itself, not to a child, so it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardViewMain;

  /**
   * star1 to star5 are five separate required ImageViews; a layout with fewer of them makes bind
   * throw.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView txtAdult;

  @NonNull
  public final TextView txtChild;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtReferenceNo;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtStay;

  /**
   * Private, so only bind creates instances. It passes the root cast to CardView as both rootView
   * and cardViewMain.
   */
  private CardviewReviewsListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView txtAdult, @NonNull TextView txtChild, @NonNull TextView txtDates,
      @NonNull TextView txtNetAmount, @NonNull TextView txtReferenceNo, @NonNull TextView txtReview,
      @NonNull TextView txtStay) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txtAdult = txtAdult;
    this.txtChild = txtChild;
    this.txtDates = txtDates;
    this.txtNetAmount = txtNetAmount;
    this.txtReferenceNo = txtReferenceNo;
    this.txtReview = txtReview;
    this.txtStay = txtStay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewReviewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReviewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only lends layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.cardview_reviews_list_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewReviewsListItemBinding.bind(root);
  }

  @NonNull
  public static CardviewReviewsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id is assigned right before each search, so when a search returns null and breaks out, id
    // still names the missing view.
    missingId: {
      // This cast runs first, so a root that is not a CardView fails with ClassCastException
      // before any star is looked up.
      final CardView cardViewMain = (CardView) rootView;

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // A missing star stops the search earlier. With star3 absent, id is R.id.star3 and nothing
      // from txtAdult onward is searched.
      id = R.id.txtAdult;
      TextView txtAdult = ViewBindings.findChildViewById(rootView, id);
      if (txtAdult == null) {
        break missingId;
      }

      id = R.id.txtChild;
      TextView txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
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

      id = R.id.txtStay;
      TextView txtStay = ViewBindings.findChildViewById(rootView, id);
      if (txtStay == null) {
        break missingId;
      }

      return new CardviewReviewsListItemBinding((CardView) rootView, cardViewMain, star1, star2,
          star3, star4, star5, txtAdult, txtChild, txtDates, txtNetAmount, txtReferenceNo, txtReview,
          txtStay);
    }
    // getResourceName maps the int ID to its full resource name, for example one ending in
    // id/txtReview, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
