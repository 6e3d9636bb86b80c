/*
 * Holds typed references into the view tree of the activity_photo_view layout: a LinearLayout root
 * with an image view and a toolbar. Both inflate overloads build the tree and pass it to bind.
 * bind looks up each child by id and throws if one is absent, so a returned instance never holds a
 * null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhotoView;

  @NonNull
  public final Toolbar toolbarPhotoView;

  private ActivityPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhotoView,
      @NonNull Toolbar toolbarPhotoView) {
    this.rootView = rootView;
    this.imgPhotoView = imgPhotoView;
    this.toolbarPhotoView = toolbarPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only supplies layout
    // parameters. The view is added by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching. For example, if img_photo_view is found but
    // toolbar_photo_view is not, id still holds R.id.toolbar_photo_view at the break, and the
    // message names that view.
    missingId: {
      id = R.id.img_photo_view;
      ImageView imgPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoView == null) {
        break missingId;
      }

      id = R.id.toolbar_photo_view;
      Toolbar toolbarPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhotoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // both children were found.
      return new ActivityPhotoViewBinding((LinearLayout) rootView, imgPhotoView, toolbarPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
