/*
 * Holds typed references to the ten named views of the success result layout, whose root is a
 * LinearLayout. Callers either inflate a fresh tree or hand an existing one to bind. Both routes
 * end in bind, which looks the views up one at a time and refuses the whole binding if any is
 * absent. Every field is set once in the private constructor, so a binding can only be built
 * through the static methods here.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FooterNotifyView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.IMPSTransactionDetailsCard;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.VoucherInstruction;

public final class LayoutFundTransferResultSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind assigns the found view to this field's type. A layout element of another
   * class therefore fails there with a ClassCastException.
   */
  @NonNull
  public final VoucherInstruction amazonVoucherInstruction;

  @NonNull
  public final ImageView emiScheduleImg;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final FooterNotifyView resultNotifyView;

  @NonNull
  public final RelativeLayout showEmiView;

  @NonNull
  public final IMPSTransactionDetailsCard transactionDetailsView;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvStatusSubtitle;

  @NonNull
  public final TextView tvStatusTitle;

  private LayoutFundTransferResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherInstruction amazonVoucherInstruction, @NonNull ImageView emiScheduleImg,
      @NonNull FrameLayout flLoading, @NonNull ImageView imgSuccess,
      @NonNull FooterNotifyView resultNotifyView, @NonNull RelativeLayout showEmiView,
      @NonNull IMPSTransactionDetailsCard transactionDetailsView, @NonNull TextView tvStatusMessage,
      @NonNull TextView tvStatusSubtitle, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.amazonVoucherInstruction = amazonVoucherInstruction;
    this.emiScheduleImg = emiScheduleImg;
    this.flLoading = flLoading;
    this.imgSuccess = imgSuccess;
    this.resultNotifyView = resultNotifyView;
    this.showEmiView = showEmiView;
    this.transactionDetailsView = transactionDetailsView;
    this.tvStatusMessage = tvStatusMessage;
    this.tvStatusSubtitle = tvStatusSubtitle;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller must add it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and the cast in bind depends on that. Parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break the error message names exactly the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out to the throw below and skips the constructor. The first absent
    // view in this order is the one reported: if both img_success and tv_status_title are missing,
    // only img_success is named.
    missingId: {
      id = R.id.amazon_voucher_instruction;
      VoucherInstruction amazonVoucherInstruction = ViewBindings.findChildViewById(rootView, id);
      if (amazonVoucherInstruction == null) {
        break missingId;
      }

      id = R.id.emi_schedule_img;
      ImageView emiScheduleImg = ViewBindings.findChildViewById(rootView, id);
      if (emiScheduleImg == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.result_notify_view;
      FooterNotifyView resultNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (resultNotifyView == null) {
        break missingId;
      }

      id = R.id.show_emi_view;
      RelativeLayout showEmiView = ViewBindings.findChildViewById(rootView, id);
      if (showEmiView == null) {
        break missingId;
      }

      id = R.id.transaction_details_view;
      IMPSTransactionDetailsCard transactionDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsView == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      TextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tv_status_subtitle;
      TextView tvStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutFundTransferResultSuccessBinding((LinearLayout) rootView,
          amazonVoucherInstruction, emiScheduleImg, flLoading, imgSuccess, resultNotifyView,
          showEmiView, transactionDetailsView, tvStatusMessage, tvStatusSubtitle, tvStatusTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
