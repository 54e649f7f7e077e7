/*
 * Binds one contact card from cardview_contacts_item, a CardView root holding a button, an image
 * and four TextViews. inflate builds the card and forwards its root to bind. bind looks up the six
 * children by ID in order and raises a NullPointerException naming the first one not found, so
 * each field of a returned binding refers to a real view.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class CardviewContactsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtProvince;

  @NonNull
  public final TextView txtUser;

  private CardviewContactsItemBinding(@NonNull CardView rootView, @NonNull Button btnItem,
      @NonNull ImageView imageView, @NonNull TextView txtCity, @NonNull TextView txtMobileNo,
      @NonNull TextView txtProvince, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.imageView = imageView;
    this.txtCity = txtCity;
    this.txtMobileNo = txtMobileNo;
    this.txtProvince = txtProvince;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The row is added to it below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cardview_contacts_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewContactsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it names the missing view. For example, with
    // no txtProvince in the layout, btnItem, imageView, txtCity and txtMobileNo are found and
    // R.id.txtProvince is reported.
    missingId: {
      id = R.id.btnItem;
      Button btnItem = ViewBindings.findChildViewById(rootView, id);
      if (btnItem == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      TextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtProvince;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a CardView fails this cast
      // with ClassCastException.
      return new CardviewContactsItemBinding((CardView) rootView, btnItem, imageView, txtCity,
          txtMobileNo, txtProvince, txtUser);
    }
    // Resolves the numeric ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
