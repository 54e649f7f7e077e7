/*
 * Holds direct references to the image and three text views of the cardview_messages_item layout,
 * whose root is a ConstraintLayout. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by ID and builds the object only if all four are present; otherwise
 * it throws a NullPointerException that names the first missing ID. Callers then read the public
 * fields instead of searching the tree again.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewMessagesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDateSent;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSender;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardviewMessagesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView txtDateSent, @NonNull TextView txtMessage,
      @NonNull TextView txtSender) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtDateSent = txtDateSent;
    this.txtMessage = txtMessage;
    this.txtSender = txtSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cardview_messages_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewMessagesItemBinding.bind(root);
  }

  @NonNull
  public static CardviewMessagesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // no later child is looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDateSent;
      TextView txtDateSent = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSent == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSender;
      TextView txtSender = ViewBindings.findChildViewById(rootView, id);
      if (txtSender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new CardviewMessagesItemBinding((ConstraintLayout) rootView, imageView, txtDateSent,
          txtMessage, txtSender);
    }
    // getResourceName turns the int ID into its full resource name, for example one ending in
    // id/txtSender, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
