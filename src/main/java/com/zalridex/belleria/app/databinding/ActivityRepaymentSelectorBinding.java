/*
 * Typed holder for the repayment selector layout: a toolbar, a title, two option containers, each
 * with its own text and button, and an "or" text between them. The constructor keeps views found
 * by the subclass in public final fields. Every static inflate or bind overload ends in
 * ViewDataBinding with R.layout.activity_repayment_selector. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Abstract; the library's inflate and bind create the concrete subclass that is registered for
 * this layout.
 */
public abstract class ActivityRepaymentSelectorBinding extends ViewDataBinding {
  public final Button btnEmandate;

  public final Button btnUpiAutopay;

  public final LinearLayout containerEmandate;

  public final LinearLayout containerUpiAutopay;

  public final Toolbar toolbarRepaymentSelector;

  public final TextView tvEmandate;

  public final TextView tvOr;

  public final TextView tvSetupTitle;

  public final TextView tvUpiAutopay;

  public ActivityRepaymentSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEmandate, Button btnUpiAutopay,
      LinearLayout containerEmandate, LinearLayout containerUpiAutopay,
      Toolbar toolbarRepaymentSelector, TextView tvEmandate, TextView tvOr, TextView tvSetupTitle,
      TextView tvUpiAutopay) {
    // The local field count tells the library how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmandate = btnEmandate;
    this.btnUpiAutopay = btnUpiAutopay;
    this.containerEmandate = containerEmandate;
    this.containerUpiAutopay = containerUpiAutopay;
    this.toolbarRepaymentSelector = toolbarRepaymentSelector;
    this.tvEmandate = tvEmandate;
    this.tvOr = tvOr;
    this.tvSetupTitle = tvSetupTitle;
    this.tvUpiAutopay = tvUpiAutopay;
  }

  public static ActivityRepaymentSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRepaymentSelectorBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRepaymentSelectorBinding bind(View view) {
    // The view must come from activity_repayment_selector, because that id is what the library
    // uses to choose the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRepaymentSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRepaymentSelectorBinding>inflateInternal(inflater, R.layout.activity_repayment_selector, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityRepaymentSelectorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false attachToRoot to inflateInternal.
    return ViewDataBinding.<ActivityRepaymentSelectorBinding>inflateInternal(inflater, R.layout.activity_repayment_selector, null, false, component);
  }

  @Deprecated
  public static ActivityRepaymentSelectorBinding bind(View view,
      Object component) {
    // Narrows the ViewDataBinding that the library's bind returns to this type.
    return (ActivityRepaymentSelectorBinding)bind(component, view, R.layout.activity_repayment_selector);
  }
}
