/*
 * Binds the amenities layout to typed references for its root, a ScrollView and a WebView. inflate
 * builds the tree and passes it to bind, which finds scrollView2 and then webView by ID among the
 * root's descendants. It throws NullPointerException naming the first one missing, so a returned
 * binding never holds null.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class ActivityAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final WebView webView;

  private ActivityAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.scrollView2 = scrollView2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true; parent must
   * be non-null in that case.
   */
  @NonNull
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    // If scrollView2 is absent, id still holds R.id.scrollView2 when the block is left, and
    // webView is never searched.
    missingId: {
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAmenitiesBinding((ConstraintLayout) rootView, scrollView2, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
