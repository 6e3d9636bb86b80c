package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.common.framework.ui.view.SwipeButtonLayout;

/**
 * Holds the views of fragment_credit_limit_increase_bottom_sheet that carry an id, one final field each.
 */
public abstract class FragmentCreditLimitIncreaseBottomSheetBinding extends ViewDataBinding {
  public final ImageView btnDismissLimitIncreaseDialog;

  public final SwipeButtonLayout swipeBtnLimitIncrease;

  public final TextView txtCreditLimitIncreaseDetails;

  public final TextView txtCreditLimitIncreaseTitle;

  public FragmentCreditLimitIncreaseBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnDismissLimitIncreaseDialog, SwipeButtonLayout swipeBtnLimitIncrease, TextView txtCreditLimitIncreaseDetails, TextView txtCreditLimitIncreaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismissLimitIncreaseDialog = btnDismissLimitIncreaseDialog;
    this.swipeBtnLimitIncrease = swipeBtnLimitIncrease;
    this.txtCreditLimitIncreaseDetails = txtCreditLimitIncreaseDetails;
    this.txtCreditLimitIncreaseTitle = txtCreditLimitIncreaseTitle;
  }

  public static FragmentCreditLimitIncreaseBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditLimitIncreaseBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentCreditLimitIncreaseBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_credit_limit_increase_bottom_sheet, root, attachToRoot, component);
  }

  public static FragmentCreditLimitIncreaseBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditLimitIncreaseBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCreditLimitIncreaseBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_credit_limit_increase_bottom_sheet, null, false, component);
  }

  public static FragmentCreditLimitIncreaseBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditLimitIncreaseBottomSheetBinding bind(View view, Object component) {
    return (FragmentCreditLimitIncreaseBottomSheetBinding) bind(component, view, R.layout.fragment_credit_limit_increase_bottom_sheet);
  }
}
