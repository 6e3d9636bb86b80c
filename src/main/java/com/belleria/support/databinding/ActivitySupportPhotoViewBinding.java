/*
 * Gives typed access to the four views of the activity_support_photo_view layout, either by
 * inflating that layout or by binding a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * That counterpart hands the layout id to ViewDataBinding. The constructor only stores the views
 * that a subclass has already found, in final public fields.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class ActivitySupportPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgPhotoView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbarPhotoView;

  /**
   * The view arguments are stored as given, with no checks here; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  public ActivitySupportPhotoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView imgPhotoView,
      LinearLayout rootLayout, Toolbar toolbarPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgPhotoView = imgPhotoView;
    this.rootLayout = rootLayout;
    this.toolbarPhotoView = toolbarPhotoView;
  }

  @NonNull
  public static ActivitySupportPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through to layout inflation, so with attachToRoot false the new
    // view is returned without being added to root.
    return ViewDataBinding.<ActivitySupportPhotoViewBinding>inflateInternal(inflater, R.layout.activity_support_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must place it, for example as an activity's content view.
    return ViewDataBinding.<ActivitySupportPhotoViewBinding>inflateInternal(inflater, R.layout.activity_support_photo_view, null, false, component);
  }

  public static ActivitySupportPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by this layout's resource id, then casts it, so
    // the view must come from activity_support_photo_view.
    return (ActivitySupportPhotoViewBinding)bind(component, view, R.layout.activity_support_photo_view);
  }
}
