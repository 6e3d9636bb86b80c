/*
 * Holds typed references to five views of the fragment_bottom_sheet_cf_voucher_terms layout (two
 * buttons, a checkbox, an image and a linear layout) and exposes static factories that create the
 * binding. Each short bind or inflate overload supplies DataBindingUtil's default component and
 * delegates to its component-taking overload. That overload calls the ViewDataBinding helper with
 * this layout's resource id and casts the result, and the cast only succeeds when the binding
 * belongs to that layout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentBottomSheetCfVoucherTermsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActionContinue;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final CheckBox cbAcceptTerms;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final LinearLayout paneWarning;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Two arguments share the
   * Button type, so a subclass that swaps them still compiles but fills the wrong field.
   */
  public FragmentBottomSheetCfVoucherTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActionContinue, Button btnCloseDialog, CheckBox cbAcceptTerms,
      ImageView imgVoucher, LinearLayout paneWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionContinue = btnActionContinue;
    this.btnCloseDialog = btnCloseDialog;
    this.cbAcceptTerms = cbAcceptTerms;
    this.imgVoucher = imgVoucher;
    this.paneWarning = paneWarning;
  }

  @NonNull
  public static FragmentBottomSheetCfVoucherTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetCfVoucherTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetCfVoucherTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetCfVoucherTermsBinding)bind(component, view, R.layout.fragment_bottom_sheet_cf_voucher_terms);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetCfVoucherTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBottomSheetCfVoucherTermsBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_cf_voucher_terms,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetCfVoucherTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetCfVoucherTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and the caller must add it to a
    // container.
    return (FragmentBottomSheetCfVoucherTermsBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_cf_voucher_terms, null, false, component);
  }
}
