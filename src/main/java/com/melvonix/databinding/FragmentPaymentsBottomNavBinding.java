/*
 * Connects the fragment_payments_bottom_nav layout to typed fields for four child views: a button,
 * a RecyclerView, a ScrollView and a ProgressBar. inflate creates the tree from that layout and
 * passes it to bind. bind finds the four children by id and only then builds an instance through
 * the private constructor, so a returned binding never holds a null view.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class FragmentPaymentsBottomNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddPayment;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ProgressBar spinner;

  private FragmentPaymentsBottomNavBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddPayment, @NonNull RecyclerView recyclerview2,
      @NonNull ScrollView scrollView2, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
    this.recyclerview2 = recyclerview2;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters from
    // it; the view is added by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payments_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBottomNavBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order and id holds the current one, so on failure the message
    // names the first absent view; a layout lacking both recyclerview2 and spinner reports
    // recyclerview2.
    missingId: {
      id = R.id.btnAddPayment;
      Button btnAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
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

      // The FrameLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException only when all four children exist.
      return new FragmentPaymentsBottomNavBinding((FrameLayout) rootView, btnAddPayment,
          recyclerview2, scrollView2, spinner);
    }
    // getResourceName turns the int id into the readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
