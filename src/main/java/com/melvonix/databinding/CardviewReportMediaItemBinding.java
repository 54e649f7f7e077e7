/*
 * Wraps cardview_report_media_item, a CardView holding three ImageViews. inflate creates the tree
 * and passes it to bind. bind finds each image by ID and builds the object only if all three
 * exist; otherwise it throws a NullPointerException carrying the missing ID's name.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewReportMediaItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Private; only bind calls it, after every child has been found, so the public fields are never
   * null.
   */
  private CardviewReportMediaItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewReportMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReportMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and parent, if given, only provides layout params.
    // Attaching happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cardview_report_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewReportMediaItemBinding.bind(root);
  }

  @NonNull
  public static CardviewReportMediaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view. For example, when
    // only imgDelete is missing, id is R.id.imgDelete and imgIcon is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new CardviewReportMediaItemBinding((CardView) rootView, imageView, imgDelete, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
