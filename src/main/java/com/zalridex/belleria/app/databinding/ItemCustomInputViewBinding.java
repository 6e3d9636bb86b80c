/*
 * Declares typed, final handles to the views of the custom amount input item, plus static entry
 * points that produce a binding for R.layout.item_custom_input_view. bind wraps a view that is
 * already inflated, while inflate builds the layout first. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the actual
 * work through ViewDataBinding. The concrete subclass looks up each view and passes it to the
 * constructor, which is the only place the fields are assigned.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;

public abstract class ItemCustomInputViewBinding extends ViewDataBinding {
  public final TextView customPayDesc;

  public final PrefixEditText inputAmount;

  public final ConstraintLayout layoutCustomPay;

  public final LinearLayout payCustomBtn;

  public final TextView tvHeading;

  public final TextView tvInfo;

  public final TextView tvSubHeading;

  /**
   * Stores each given view as it is. The parameter order is the contract the subclass constructor
   * must follow when it passes its looked-up views.
   */
  public ItemCustomInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customPayDesc, PrefixEditText inputAmount, ConstraintLayout layoutCustomPay,
      LinearLayout payCustomBtn, TextView tvHeading, TextView tvInfo, TextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPayDesc = customPayDesc;
    this.inputAmount = inputAmount;
    this.layoutCustomPay = layoutCustomPay;
    this.payCustomBtn = payCustomBtn;
    this.tvHeading = tvHeading;
    this.tvInfo = tvInfo;
    this.tvSubHeading = tvSubHeading;
  }

  public static ItemCustomInputViewBinding bind(View view) {
    // Uses the default component, so a binding made this way behaves the same as one made through
    // DataBindingUtil without an explicit component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCustomInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomInputViewBinding bind(View view,
      Object component) {
    // Delegates to the library with this layout id so the matching concrete binding is created for
    // the view, then narrows the result to this type.
    return (ItemCustomInputViewBinding)bind(component, view, R.layout.item_custom_input_view);
  }

  @Deprecated
  public static ItemCustomInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true the new tree is added to root,
    // and when it is false root only supplies layout params.
    return (ItemCustomInputViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_input_view, root, attachToRoot, component);
  }

  public static ItemCustomInputViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomInputViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent and gets no
    // layout params from one.
    return (ItemCustomInputViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_input_view, null, false, component);
  }
}
