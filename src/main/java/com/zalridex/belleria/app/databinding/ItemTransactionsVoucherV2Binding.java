/*
 * Declares typed, final handles to the views of the voucher item layout,
 * R.layout.item_transactions_voucher_v2. The views are a header, an amount, a code pane and a pin
 * pane, each pane with its own text and copy view, and an instructions text. The fields are set
 * only in the constructor from views the concrete subclass maps. The static bind wraps an already
 * inflated view, and inflate builds the layout. The overloads without a component supply
 * DataBindingUtil's default one and forward to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class ItemTransactionsVoucherV2Binding extends ViewDataBinding {
  public final TextView btnCopyVoucherCode;

  public final TextView btnCopyVoucherPin;

  public final LinearLayout paneVoucherCode;

  public final LinearLayout paneVoucherPin;

  public final TextView tvGiftCardHeader;

  public final TextView tvVoucherAmount;

  public final TextView tvVoucherCode;

  public final TextView tvVoucherInstructions;

  public final TextView tvVoucherPin;

  /**
   * Assigns each view handle once. The subclass must pass views in this exact parameter order,
   * since every parameter except the two panes is a TextView and a swap would compile but point
   * fields at the wrong views.
   */
  public ItemTransactionsVoucherV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCopyVoucherCode, TextView btnCopyVoucherPin,
      LinearLayout paneVoucherCode, LinearLayout paneVoucherPin, TextView tvGiftCardHeader,
      TextView tvVoucherAmount, TextView tvVoucherCode, TextView tvVoucherInstructions,
      TextView tvVoucherPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyVoucherCode = btnCopyVoucherCode;
    this.btnCopyVoucherPin = btnCopyVoucherPin;
    this.paneVoucherCode = paneVoucherCode;
    this.paneVoucherPin = paneVoucherPin;
    this.tvGiftCardHeader = tvGiftCardHeader;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherInstructions = tvVoucherInstructions;
    this.tvVoucherPin = tvVoucherPin;
  }

  public static ItemTransactionsVoucherV2Binding bind(View view) {
    // Forwards with the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransactionsVoucherV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionsVoucherV2Binding bind(View view,
      Object component) {
    // Hands the view and this layout id to the library, which builds the matching concrete
    // binding, then narrows it to this type.
    return (ItemTransactionsVoucherV2Binding)bind(component, view, R.layout.item_transactions_voucher_v2);
  }

  @Deprecated
  public static ItemTransactionsVoucherV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added under root. With false, root only lends layout
    // params and the caller must add the view itself.
    return (ItemTransactionsVoucherV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transactions_voucher_v2, root, attachToRoot, component);
  }

  public static ItemTransactionsVoucherV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionsVoucherV2Binding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach false leaves the returned root detached and without parent-derived
    // layout params.
    return (ItemTransactionsVoucherV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transactions_voucher_v2, null, false, component);
  }
}
