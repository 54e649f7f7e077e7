/*
 * Binds one cart row from cardview_cart_list_item, whose CardView root carries a remove button, an
 * image, an inner LinearLayout and six TextViews. inflate builds the row and passes it to bind.
 * bind looks up each child by ID and reuses the root as cardViewMain. The first missing ID ends
 * the lookup with a NullPointerException that names it, so a returned binding has every field
 * populated.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewCartListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRemove;

  /**
   * Refers to the root card itself, the same object getRoot returns, not a separate nested view.
   */
  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutMainCell;

  @NonNull
  public final TextView txtAvailable;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtNights;

  @NonNull
  public final TextView txtRoomName;

  @NonNull
  public final TextView txtRoomRate;

  @NonNull
  public final TextView txtTotal;

  private CardviewCartListItemBinding(@NonNull CardView rootView, @NonNull Button btnRemove,
      @NonNull CardView cardViewMain, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutMainCell, @NonNull TextView txtAvailable,
      @NonNull TextView txtCapacity, @NonNull TextView txtNights, @NonNull TextView txtRoomName,
      @NonNull TextView txtRoomRate, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.cardViewMain = cardViewMain;
    this.imageView = imageView;
    this.layoutMainCell = layoutMainCell;
    this.txtAvailable = txtAvailable;
    this.txtCapacity = txtCapacity;
    this.txtNights = txtNights;
    this.txtRoomName = txtRoomName;
    this.txtRoomRate = txtRoomRate;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the row. Adding the row to it is a
    // separate step, so bind receives the row's own root.
    View root = inflater.inflate(R.layout.cardview_cart_list_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCartListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the missing view. For
    // example, if txtNights is absent, btnRemove through txtCapacity succeed and the message
    // reports R.id.txtNights.
    missingId: {
      // btnRemove is checked before the root is cast, so a layout missing it reports the missing
      // ID even when the root type is also wrong.
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The root doubles as cardViewMain. The cast throws ClassCastException when the row's root
      // is not a CardView, and this happens before the image and text lookups run.
      CardView cardViewMain = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutMainCell;
      LinearLayout layoutMainCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainCell == null) {
        break missingId;
      }

      id = R.id.txtAvailable;
      TextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.txtCapacity;
      TextView txtCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtCapacity == null) {
        break missingId;
      }

      id = R.id.txtNights;
      TextView txtNights = ViewBindings.findChildViewById(rootView, id);
      if (txtNights == null) {
        break missingId;
      }

      id = R.id.txtRoomName;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      id = R.id.txtRoomRate;
      TextView txtRoomRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomRate == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed. The root is cast again here for the
      // rootView field.
      return new CardviewCartListItemBinding((CardView) rootView, btnRemove, cardViewMain,
          imageView, layoutMainCell, txtAvailable, txtCapacity, txtNights, txtRoomName, txtRoomRate,
          txtTotal);
    }
    // The numeric ID left in id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
