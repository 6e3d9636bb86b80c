/*
 * Binds the voucher instructions layout, a LinearLayout root with a title frame, a partner image,
 * a transaction list container and five text views, to final typed fields. inflate builds the tree
 * and passes its root to bind. bind looks up the eight children in order, stops at the first one
 * it cannot find and throws NullPointerException naming it; otherwise it builds the binding, so
 * every field of a constructed instance refers to a view inside the same tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultHowToUseVoucherBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoucherTitle;

  @NonNull
  public final ImageView imgCfOnlinePartner;

  @NonNull
  public final LinearLayout llVoucherTransactionList;

  @NonNull
  public final TextView tvVoucherLeftTitle;

  @NonNull
  public final TextView tvVoucherRightTitle;

  @NonNull
  public final TextView tvVoucherUseInstruction;

  @NonNull
  public final TextView tvVoucherUserHeading;

  @NonNull
  public final TextView tvVoucherUserSteps;

  private LayoutFundTransferResultHowToUseVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVoucherTitle, @NonNull ImageView imgCfOnlinePartner,
      @NonNull LinearLayout llVoucherTransactionList, @NonNull TextView tvVoucherLeftTitle,
      @NonNull TextView tvVoucherRightTitle, @NonNull TextView tvVoucherUseInstruction,
      @NonNull TextView tvVoucherUserHeading, @NonNull TextView tvVoucherUserSteps) {
    this.rootView = rootView;
    this.flVoucherTitle = flVoucherTitle;
    this.imgCfOnlinePartner = imgCfOnlinePartner;
    this.llVoucherTransactionList = llVoucherTransactionList;
    this.tvVoucherLeftTitle = tvVoucherLeftTitle;
    this.tvVoucherRightTitle = tvVoucherRightTitle;
    this.tvVoucherUseInstruction = tvVoucherUseInstruction;
    this.tvVoucherUserHeading = tvVoucherUserHeading;
    this.tvVoucherUserSteps = tvVoucherUserSteps;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultHowToUseVoucherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultHowToUseVoucherBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind while still using
    // parent for layout params. The root joins parent only through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_how_to_use_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultHowToUseVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Lookups follow the order of the fields, and only the first gap is reported. For example,
    // with fl_voucher_title and img_cf_online_partner present but ll_voucher_transaction_list
    // absent, the block exits at the third check with id set to R.id.ll_voucher_transaction_list.
    missingId: {
      id = R.id.fl_voucher_title;
      FrameLayout flVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (flVoucherTitle == null) {
        break missingId;
      }

      id = R.id.img_cf_online_partner;
      ImageView imgCfOnlinePartner = ViewBindings.findChildViewById(rootView, id);
      if (imgCfOnlinePartner == null) {
        break missingId;
      }

      id = R.id.ll_voucher_transaction_list;
      // The assignment fetches the list container as a LinearLayout, so a view with this id of
      // another type throws ClassCastException instead of breaking out.
      LinearLayout llVoucherTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherTransactionList == null) {
        break missingId;
      }

      id = R.id.tv_voucher_left_title;
      TextView tvVoucherLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_right_title;
      TextView tvVoucherRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_use_instruction;
      TextView tvVoucherUseInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUseInstruction == null) {
        break missingId;
      }

      id = R.id.tv_voucher_user_heading;
      TextView tvVoucherUserHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUserHeading == null) {
        break missingId;
      }

      id = R.id.tv_voucher_user_steps;
      TextView tvVoucherUserSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUserSteps == null) {
        break missingId;
      }

      // All eight children are known to exist here. The root is cast to LinearLayout at this
      // point, so a different root type throws ClassCastException.
      return new LayoutFundTransferResultHowToUseVoucherBinding((LinearLayout) rootView,
          flVoucherTitle, imgCfOnlinePartner, llVoucherTransactionList, tvVoucherLeftTitle,
          tvVoucherRightTitle, tvVoucherUseInstruction, tvVoucherUserHeading, tvVoucherUserSteps);
    }
    // Only reached through a break, with id holding the entry that failed; its full resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
