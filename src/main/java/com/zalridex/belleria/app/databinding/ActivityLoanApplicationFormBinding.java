/*
 * Typed holder for the loan application form layout, whose only exposed view is a WebView. The
 * static inflate and bind methods, with or without a component, all resolve
 * R.layout.activity_loan_application_form through ViewDataBinding. The short overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class ActivityLoanApplicationFormBinding extends ViewDataBinding {
  public final WebView loanApplicationFormWebView;

  public ActivityLoanApplicationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView loanApplicationFormWebView) {
    // The subclass passes 0 local fields, since this layout has nothing observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.loanApplicationFormWebView = loanApplicationFormWebView;
  }

  public static ActivityLoanApplicationFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoanApplicationFormBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoanApplicationFormBinding bind(View view) {
    // The view must be the root of this layout, as bind looks it up by the layout id in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanApplicationFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoanApplicationFormBinding>inflateInternal(inflater, R.layout.activity_loan_application_form, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityLoanApplicationFormBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and attachToRoot false, so the result has no parent.
    return ViewDataBinding.<ActivityLoanApplicationFormBinding>inflateInternal(inflater, R.layout.activity_loan_application_form, null, false, component);
  }

  @Deprecated
  public static ActivityLoanApplicationFormBinding bind(View view,
      Object component) {
    // Cast required because the library returns the general ViewDataBinding type.
    return (ActivityLoanApplicationFormBinding)bind(component, view, R.layout.activity_loan_application_form);
  }
}
