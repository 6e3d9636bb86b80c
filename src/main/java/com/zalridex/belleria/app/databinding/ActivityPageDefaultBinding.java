/*
 * Binds the views of the activity_page_default layout, rooted in a RelativeLayout: a FrameLayout
 * container, error and retry panes with their image and text, a ProgressLoadingLayout and a
 * toolbar. Callers either use an inflate overload or pass an existing root to bind. Both routes
 * end in bind, which finds all seven ids under the root in a fixed order and builds the holder
 * only when none is missing. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;

public final class ActivityPageDefaultBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityPageContainer;

  @NonNull
  public final ImageView imgDefaultActivityRetry;

  /**
   * This pane and paneActivityPageRetry are separate RelativeLayouts with their own ids, and each
   * is looked up on its own.
   */
  @NonNull
  public final RelativeLayout paneActivityPageError;

  @NonNull
  public final RelativeLayout paneActivityPageRetry;

  @NonNull
  public final ProgressLoadingLayout progressLoadingLayout;

  @NonNull
  public final Toolbar toolbarActivityDefault;

  @NonNull
  public final TextView txtDefaultActivityRetry;

  private ActivityPageDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityPageContainer, @NonNull ImageView imgDefaultActivityRetry,
      @NonNull RelativeLayout paneActivityPageError, @NonNull RelativeLayout paneActivityPageRetry,
      @NonNull ProgressLoadingLayout progressLoadingLayout,
      @NonNull Toolbar toolbarActivityDefault, @NonNull TextView txtDefaultActivityRetry) {
    this.rootView = rootView;
    this.activityPageContainer = activityPageContainer;
    this.imgDefaultActivityRetry = imgDefaultActivityRetry;
    this.paneActivityPageError = paneActivityPageError;
    this.paneActivityPageRetry = paneActivityPageRetry;
    this.progressLoadingLayout = progressLoadingLayout;
    this.toolbarActivityDefault = toolbarActivityDefault;
    this.txtDefaultActivityRetry = txtDefaultActivityRetry;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.activity_page_container;
      FrameLayout activityPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPageContainer == null) {
        break missingId;
      }

      id = R.id.img_default_activity_retry;
      ImageView imgDefaultActivityRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultActivityRetry == null) {
        break missingId;
      }

      id = R.id.pane_activity_page_error;
      RelativeLayout paneActivityPageError = ViewBindings.findChildViewById(rootView, id);
      if (paneActivityPageError == null) {
        break missingId;
      }

      id = R.id.pane_activity_page_retry;
      RelativeLayout paneActivityPageRetry = ViewBindings.findChildViewById(rootView, id);
      if (paneActivityPageRetry == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      // The found view must be a ProgressLoadingLayout or a subclass. A view of another class with
      // this id throws ClassCastException at this assignment.
      ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_default;
      Toolbar toolbarActivityDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityDefault == null) {
        break missingId;
      }

      id = R.id.txt_default_activity_retry;
      TextView txtDefaultActivityRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultActivityRetry == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all seven lookups succeed, so a root of another class
      // fails only here.
      return new ActivityPageDefaultBinding((RelativeLayout) rootView, activityPageContainer,
          imgDefaultActivityRetry, paneActivityPageError, paneActivityPageRetry,
          progressLoadingLayout, toolbarActivityDefault, txtDefaultActivityRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind; attaching is done by the next step when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_page_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
