/*
 * Binding for activity_media_video that gives final fields for its root FrameLayout, close button,
 * thumbnail, paneVideoIndicator FrameLayout, ProgressBar and VideoView. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to deprecated twins that accept it as
 * Object. Those twins inflate R.layout.activity_media_video through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class ActivityMediaVideoBinding extends ViewDataBinding {
  public final FrameLayout activityMain;

  public final ImageButton btnClose;

  public final ImageView imgThumbnail;

  public final FrameLayout paneVideoIndicator;

  public final ProgressBar progressBar;

  public final VideoView videoView;

  /**
   * Views arrive from the concrete binding already resolved, in this parameter order, with 0
   * passed for _localFieldCount.
   */
  public ActivityMediaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMain, ImageButton btnClose, ImageView imgThumbnail,
      FrameLayout paneVideoIndicator, ProgressBar progressBar, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnClose = btnClose;
    this.imgThumbnail = imgThumbnail;
    this.paneVideoIndicator = paneVideoIndicator;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  /**
   * When attachToRoot is true the inflated tree joins root; otherwise root only guides the layout
   * params.
   */
  public static ActivityMediaVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument fixes the binding type returned for
    // R.layout.activity_media_video.
    return ViewDataBinding.<ActivityMediaVideoBinding>inflateInternal(inflater, R.layout.activity_media_video, root, attachToRoot, component);
  }

  public static ActivityMediaVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and no attach: the view is returned detached, with no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityMediaVideoBinding>inflateInternal(inflater, R.layout.activity_media_video, null, false, component);
  }

  public static ActivityMediaVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaVideoBinding bind(View view, Object component) {
    // For a view already inflated; the cast assumes it came from activity_media_video.
    return (ActivityMediaVideoBinding)bind(component, view, R.layout.activity_media_video);
  }
}
