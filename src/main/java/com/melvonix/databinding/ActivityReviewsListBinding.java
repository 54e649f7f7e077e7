/*
 * Binds the activity_reviews_list layout, which holds a RecyclerView, a ScrollView and a
 * ProgressBar under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the three children by id and then builds the binding through the private constructor.
 * It throws with the missing view's name if any of the three is absent.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;

public final class ActivityReviewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ProgressBar spinner;

  private ActivityReviewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview2, @NonNull ScrollView scrollView2,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.recyclerview2 = recyclerview2;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the layout's root, and it is
    // added to parent below only on request.
    View root = inflater.inflate(R.layout.activity_reviews_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it still identifies the first view
      // that was not found.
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

      // Reached only when all three views are found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityReviewsListBinding((ConstraintLayout) rootView, recyclerview2, scrollView2,
          spinner);
    }
    // Turns the numeric id into a readable resource name so the exception points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
