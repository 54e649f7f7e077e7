/*
 * Wraps cardview_reports_summary_item, a CardView root with one ImageView and four TextViews.
 * Callers get an instance from inflate or bind. bind looks up the five children by ID in field
 * order and builds the object only if all are found, so no field is null. A missing child causes a
 * NullPointerException that names its resource.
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

public final class CardviewReportsSummaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtCaseClosed;

  @NonNull
  public final TextView txtDateReported;

  @NonNull
  public final TextView txtIncidentType;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private; it is reached only through bind, which has already checked each argument.
   */
  private CardviewReportsSummaryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull TextView txtCaseClosed,
      @NonNull TextView txtDateReported, @NonNull TextView txtIncidentType,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtCaseClosed = txtCaseClosed;
    this.txtDateReported = txtDateReported;
    this.txtIncidentType = txtIncidentType;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewReportsSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReportsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only gives the root layout params that fit
    // that parent.
    View root = inflater.inflate(R.layout.cardview_reports_summary_item, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardviewReportsSummaryItemBinding.bind(root);
  }

  @NonNull
  public static CardviewReportsSummaryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each step records its ID before searching. A null result exits the block with id still
    // naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtCaseClosed;
      TextView txtCaseClosed = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseClosed == null) {
        break missingId;
      }

      id = R.id.txtDateReported;
      TextView txtDateReported = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReported == null) {
        break missingId;
      }

      id = R.id.txtIncidentType;
      TextView txtIncidentType = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentType == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // ClassCastException results if the root of the bound tree is not a CardView.
      return new CardviewReportsSummaryItemBinding((CardView) rootView, imageView, txtCaseClosed,
          txtDateReported, txtIncidentType, txtStatus);
    }
    // For example, if txtCaseClosed is absent, the first lookup succeeds, the second breaks, and
    // the message carries the full resource name of txtCaseClosed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
