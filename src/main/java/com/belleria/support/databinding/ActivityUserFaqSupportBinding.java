/*
 * Gives typed access to the toolbar and the frame container of the activity_user_faq_support
 * layout. It does this either by inflating that layout or by binding a view already inflated from
 * it. The plain inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that take a component. Those forms pass the layout id to
 * ViewDataBinding, and the subclass supplies both views through the constructor.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class ActivityUserFaqSupportBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar faqSupportToolbar;

  @NonNull
  public final FrameLayout supportFragmentContainer;

  /**
   * Stores the two views exactly as passed; the root view itself is not exposed as a field here.
   */
  public ActivityUserFaqSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar faqSupportToolbar, FrameLayout supportFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqSupportToolbar = faqSupportToolbar;
    this.supportFragmentContainer = supportFragmentContainer;
  }

  @NonNull
  public static ActivityUserFaqSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFaqSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, and the caller must
    // attach it.
    return ViewDataBinding.<ActivityUserFaqSupportBinding>inflateInternal(inflater, R.layout.activity_user_faq_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFaqSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFaqSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityUserFaqSupportBinding>inflateInternal(inflater, R.layout.activity_user_faq_support, null, false, component);
  }

  public static ActivityUserFaqSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFaqSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_user_faq_support; a binding for another
    // layout would fail the cast.
    return (ActivityUserFaqSupportBinding)bind(component, view, R.layout.activity_user_faq_support);
  }
}
