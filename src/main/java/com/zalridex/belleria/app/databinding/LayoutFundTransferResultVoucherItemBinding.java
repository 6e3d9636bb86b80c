/*
 * Binds one voucher row layout, a RelativeLayout root with three text views and a divider, to
 * typed fields. The inflate overloads produce the tree and hand it to bind. Bind resolves the four
 * children by id and throws, naming the first one absent.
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

public final class LayoutFundTransferResultVoucherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherTapToCopy;

  /**
   * Typed as plain View, so any view class under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private LayoutFundTransferResultVoucherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVoucherAmount, @NonNull TextView tvVoucherCode,
      @NonNull TextView tvVoucherTapToCopy, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherTapToCopy = tvVoucherTapToCopy;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's RelativeLayout
    // root even when attachToParent is true. Parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_voucher_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each null result breaks to the throw below. The id
    // variable keeps the one that failed.
    missingId: {
      id = R.id.tv_voucher_amount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tv_voucher_tap_to_copy;
      TextView tvVoucherTapToCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTapToCopy == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; calling bind on another root type
      // throws ClassCastException.
      return new LayoutFundTransferResultVoucherItemBinding((RelativeLayout) rootView,
          tvVoucherAmount, tvVoucherCode, tvVoucherTapToCopy, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
