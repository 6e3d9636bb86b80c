/*
 * Binding for the activity_media_gif layout that exposes its root FrameLayout, close button, GIF
 * view and thumbnail as final fields. Every inflate and bind overload ends in ViewDataBinding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to a deprecated twin
 * taking Object, which inflates or binds R.layout.activity_media_gif.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.felipecsl.gifimageview.library.GifImageView;
import com.belleria.support.R;

public abstract class ActivityMediaGifBinding extends ViewDataBinding {
  public final FrameLayout activityMain;

  public final ImageButton btnClose;

  public final GifImageView gifView;

  public final ImageView imgThumbnail;

  /**
   * Receives views the concrete binding has already resolved from the layout; that binding passes
   * 0 for _localFieldCount.
   */
  public ActivityMediaGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMain, ImageButton btnClose, GifImageView gifView,
      ImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnClose = btnClose;
    this.gifView = gifView;
    this.imgThumbnail = imgThumbnail;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  public static ActivityMediaGifBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaGifBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMediaGifBinding>inflateInternal(inflater, R.layout.activity_media_gif, root, attachToRoot, component);
  }

  public static ActivityMediaGifBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaGifBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the view has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<ActivityMediaGifBinding>inflateInternal(inflater, R.layout.activity_media_gif, null, false, component);
  }

  public static ActivityMediaGifBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaGifBinding bind(View view, Object component) {
    // Binds a view that was already inflated; the cast expects that view to come from
    // activity_media_gif.
    return (ActivityMediaGifBinding)bind(component, view, R.layout.activity_media_gif);
  }
}
