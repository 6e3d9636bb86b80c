/*
 * Binds a voucher row variant: a RelativeLayout root with number and pin text views, their own
 * copy labels, an amount, an instruction line and a divider. Either inflate overload leads into
 * bind, which looks up the seven children by id in declaration order. It builds the binding only
 * if all of them exist. Ids such as tv_voucher_amount and view_divider also appear in the other
 * voucher row layout. Lookups are limited to the views under rootView, so each binding resolves
 * them within its own tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultVoucherItemFlipkartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherInstruction;

  @NonNull
  public final TextView tvVoucherNo;

  @NonNull
  public final TextView tvVoucherNoTapToCopy;

  @NonNull
  public final TextView tvVoucherPin;

  @NonNull
  public final TextView tvVoucherPinTapToCopy;

  /**
   * Plain View type: the binding does not constrain the divider's view class.
   */
  @NonNull
  public final View viewDivider;

  private LayoutFundTransferResultVoucherItemFlipkartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVoucherAmount, @NonNull TextView tvVoucherInstruction,
      @NonNull TextView tvVoucherNo, @NonNull TextView tvVoucherNoTapToCopy,
      @NonNull TextView tvVoucherPin, @NonNull TextView tvVoucherPinTapToCopy,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherInstruction = tvVoucherInstruction;
    this.tvVoucherNo = tvVoucherNo;
    this.tvVoucherNoTapToCopy = tvVoucherNoTapToCopy;
    this.tvVoucherPin = tvVoucherPin;
    this.tvVoucherPinTapToCopy = tvVoucherPinTapToCopy;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemFlipkartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemFlipkartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not parent, and bind then casts it
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_voucher_item_flipkart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemFlipkartBinding bind(@NonNull View rootView) {
    // The last id attempted; read only after a break, to name the missing view.
    int id;
    missingId: {
      id = R.id.tv_voucher_amount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_instruction;
      TextView tvVoucherInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInstruction == null) {
        break missingId;
      }

      id = R.id.tv_voucher_no;
      TextView tvVoucherNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_no_tap_to_copy;
      TextView tvVoucherNoTapToCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNoTapToCopy == null) {
        break missingId;
      }

      // The pin views are required like the rest. A layout lacking tv_voucher_pin fails here, with
      // that name in the message, even though the number views were found.
      id = R.id.tv_voucher_pin;
      TextView tvVoucherPin = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPin == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pin_tap_to_copy;
      TextView tvVoucherPinTapToCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPinTapToCopy == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutFundTransferResultVoucherItemFlipkartBinding((RelativeLayout) rootView,
          tvVoucherAmount, tvVoucherInstruction, tvVoucherNo, tvVoucherNoTapToCopy, tvVoucherPin,
          tvVoucherPinTapToCopy, viewDivider);
    }
    // The exception text shows the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
