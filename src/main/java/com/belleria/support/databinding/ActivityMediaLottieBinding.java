/*
 * Binding for activity_media_lottie that holds as final fields its root FrameLayout, close button,
 * thumbnail, Lottie animation view and a second FrameLayout named paneVideoIndicator. Each inflate
 * and bind overload ends up in ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to a deprecated twin that takes it as Object and inflates
 * or binds R.layout.activity_media_lottie.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belleria.support.R;

public abstract class ActivityMediaLottieBinding extends ViewDataBinding {
  public final FrameLayout activityMain;

  public final ImageButton btnClose;

  public final ImageView imgThumbnail;

  public final LottieAnimationView lottieView;

  public final FrameLayout paneVideoIndicator;

  /**
   * The concrete binding supplies views already found in the layout, in this parameter order, and
   * passes 0 for _localFieldCount.
   */
  public ActivityMediaLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMain, ImageButton btnClose, ImageView imgThumbnail,
      LottieAnimationView lottieView, FrameLayout paneVideoIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnClose = btnClose;
    this.imgThumbnail = imgThumbnail;
    this.lottieView = lottieView;
    this.paneVideoIndicator = paneVideoIndicator;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only to build layout params.
   */
  public static ActivityMediaLottieBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaLottieBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMediaLottieBinding>inflateInternal(inflater, R.layout.activity_media_lottie, root, attachToRoot, component);
  }

  public static ActivityMediaLottieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaLottieBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the returned root is detached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityMediaLottieBinding>inflateInternal(inflater, R.layout.activity_media_lottie, null, false, component);
  }

  public static ActivityMediaLottieBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMediaLottieBinding bind(View view, Object component) {
    // Binds an already inflated view; the cast assumes that view's layout is
    // activity_media_lottie.
    return (ActivityMediaLottieBinding)bind(component, view, R.layout.activity_media_lottie);
  }
}
