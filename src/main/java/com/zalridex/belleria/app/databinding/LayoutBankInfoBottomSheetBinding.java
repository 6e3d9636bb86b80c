/*
 * Declares typed, final handles to the views of the bank info bottom sheet layout,
 * R.layout.layout_bank_info_bottom_sheet. The views are a title, label and value pairs for the
 * account name, number and IFSC, a close image and an incorrect-details message. The constructor
 * is the only place the fields are set, from views the concrete subclass maps. bind attaches to an
 * existing view, and inflate builds the layout. The component-free overloads insert
 * DataBindingUtil's default component and forward to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class LayoutBankInfoBottomSheetBinding extends ViewDataBinding {
  public final TextView bankAccountName;

  public final TextView bankAccountNumber;

  public final TextView bankAccountNumberLabel;

  public final TextView bankIfsc;

  public final TextView bankIfscLabel;

  public final TextView bankInfoTitle;

  public final TextView bankNameLabel;

  public final ImageView btnClose;

  public final TextView txtIncorrectDetailsMessage;

  /**
   * Stores each view once. The subclass must pass views in this parameter order, and since eight
   * of the nine are TextViews, a mistaken order would compile yet wire labels and values to the
   * wrong fields.
   */
  public LayoutBankInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bankAccountName, TextView bankAccountNumber,
      TextView bankAccountNumberLabel, TextView bankIfsc, TextView bankIfscLabel,
      TextView bankInfoTitle, TextView bankNameLabel, ImageView btnClose,
      TextView txtIncorrectDetailsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountName = bankAccountName;
    this.bankAccountNumber = bankAccountNumber;
    this.bankAccountNumberLabel = bankAccountNumberLabel;
    this.bankIfsc = bankIfsc;
    this.bankIfscLabel = bankIfscLabel;
    this.bankInfoTitle = bankInfoTitle;
    this.bankNameLabel = bankNameLabel;
    this.btnClose = btnClose;
    this.txtIncorrectDetailsMessage = txtIncorrectDetailsMessage;
  }

  public static LayoutBankInfoBottomSheetBinding bind(View view) {
    // Uses the default component so callers can bind without supplying one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBankInfoBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBankInfoBottomSheetBinding bind(View view,
      Object component) {
    // Passes the view with this layout id so the library creates the matching concrete binding,
    // which is then cast to this type.
    return (LayoutBankInfoBottomSheetBinding)bind(component, view, R.layout.layout_bank_info_bottom_sheet);
  }

  @Deprecated
  public static LayoutBankInfoBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the tree is added under root. When it is false, root only provides
    // layout params.
    return (LayoutBankInfoBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bank_info_bottom_sheet, root, attachToRoot, component);
  }

  public static LayoutBankInfoBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBankInfoBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return (LayoutBankInfoBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bank_info_bottom_sheet, null, false, component);
  }
}
