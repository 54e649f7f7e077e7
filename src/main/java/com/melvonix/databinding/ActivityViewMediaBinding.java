/*
 * Binds the activity_view_media layout, whose RelativeLayout root holds a ZoomImageView, a
 * ProgressBar and a VideoView. inflate builds the layout and passes its root to bind. bind looks
 * up the three children by ID in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.melvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.R;
import com.melvonix.helpers.ZoomImageView;

public final class ActivityViewMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VideoView videoView;

  private ActivityViewMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomImageView imageView, @NonNull ProgressBar progress,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progress = progress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params for the root. Attaching is done separately, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if videoView is absent, imageView and progress are found, id is left as
    // R.id.videoView, and the exception message names that resource.
    missingId: {
      id = R.id.imageView;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityViewMediaBinding((RelativeLayout) rootView, imageView, progress,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
