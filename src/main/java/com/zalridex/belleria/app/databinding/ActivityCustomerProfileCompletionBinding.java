/*
 * Typed view holder for the customer profile completion layout. The constructor only stores views
 * that were already found, each in a public final field. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_customer_profile_completion. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * ActivityCustomerProfileCompletionBindingImpl, the subclass below, does the view lookup and
 * passes the results here.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Abstract so that instances come from the library's inflate or bind, which build the concrete
 * subclass registered for this layout.
 */
public abstract class ActivityCustomerProfileCompletionBinding extends ViewDataBinding {
  public final ConstraintLayout containerProgressIndicator;

  public final Toolbar customerProfileToolbar;

  public final FrameLayout fragmentContainer;

  public final ImageView imgPersonalInformation;

  public final ImageView imgWorkInformation;

  public final ProgressBar progressBar;

  public final TextView txtPersonalInfoSection;

  public final TextView txtSectionOne;

  public final TextView txtSectionTwo;

  public final TextView txtWorkInfoSection;

  public ActivityCustomerProfileCompletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerProgressIndicator,
      Toolbar customerProfileToolbar, FrameLayout fragmentContainer,
      ImageView imgPersonalInformation, ImageView imgWorkInformation, ProgressBar progressBar,
      TextView txtPersonalInfoSection, TextView txtSectionOne, TextView txtSectionTwo,
      TextView txtWorkInfoSection) {
    // _localFieldCount is how many observable fields the library must watch; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerProgressIndicator = containerProgressIndicator;
    this.customerProfileToolbar = customerProfileToolbar;
    this.fragmentContainer = fragmentContainer;
    this.imgPersonalInformation = imgPersonalInformation;
    this.imgWorkInformation = imgWorkInformation;
    this.progressBar = progressBar;
    this.txtPersonalInfoSection = txtPersonalInfoSection;
    this.txtSectionOne = txtSectionOne;
    this.txtSectionTwo = txtSectionTwo;
    this.txtWorkInfoSection = txtWorkInfoSection;
  }

  public static ActivityCustomerProfileCompletionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomerProfileCompletionBinding inflate(LayoutInflater inflater) {
    // Same as calling inflateInternal with a null root and attachToRoot false, as the overload
    // below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomerProfileCompletionBinding bind(View view) {
    // The view must be the root of this layout, since the layout id below is what tells the
    // library which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerProfileCompletionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id picks the binding class the library creates; the type argument types the
    // result as this class.
    return ViewDataBinding.<ActivityCustomerProfileCompletionBinding>inflateInternal(inflater, R.layout.activity_customer_profile_completion, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCustomerProfileCompletionBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCustomerProfileCompletionBinding>inflateInternal(inflater, R.layout.activity_customer_profile_completion, null, false, component);
  }

  @Deprecated
  public static ActivityCustomerProfileCompletionBinding bind(View view,
      Object component) {
    // Cast needed because the library's bind returns the general ViewDataBinding type.
    return (ActivityCustomerProfileCompletionBinding)bind(component, view, R.layout.activity_customer_profile_completion);
  }
}
