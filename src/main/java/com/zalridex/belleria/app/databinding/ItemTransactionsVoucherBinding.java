/*
 * Binds the item_transactions_voucher layout, whose root is a ConstraintLayout, to typed final
 * fields for a guideline, an image, a container, seven text views, a plain view and the root pane.
 * inflate builds the layout and passes its root to bind, and bind can also be called on an
 * existing root. bind walks the required children in a fixed order and throws on the first one
 * absent, so all fields of a built binding are set. The private constructor only stores the
 * references.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionsVoucherBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout in paneDocumentRoot too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgChannelPartnerLogo;

  @NonNull
  public final LinearLayout llVoucherContainer;

  /**
   * The root itself, cast in bind instead of found by ID, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout paneDocumentRoot;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTranxStatus;

  @NonNull
  public final TextView tvVoucherInstruction;

  @NonNull
  public final TextView tvVoucherLeftTitle;

  @NonNull
  public final TextView tvVoucherRightTitle;

  @NonNull
  public final TextView txtEmiDetails;

  @NonNull
  public final TextView txtTxnDateTime;

  /**
   * Typed as plain View, so any view class at R.id.view2 satisfies bind.
   */
  @NonNull
  public final View view2;

  private ItemTransactionsVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imgChannelPartnerLogo,
      @NonNull LinearLayout llVoucherContainer, @NonNull ConstraintLayout paneDocumentRoot,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTranxStatus,
      @NonNull TextView tvVoucherInstruction, @NonNull TextView tvVoucherLeftTitle,
      @NonNull TextView tvVoucherRightTitle, @NonNull TextView txtEmiDetails,
      @NonNull TextView txtTxnDateTime, @NonNull View view2) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imgChannelPartnerLogo = imgChannelPartnerLogo;
    this.llVoucherContainer = llVoucherContainer;
    this.paneDocumentRoot = paneDocumentRoot;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTranxStatus = tvTranxStatus;
    this.tvVoucherInstruction = tvVoucherInstruction;
    this.tvVoucherLeftTitle = tvVoucherLeftTitle;
    this.tvVoucherRightTitle = tvVoucherRightTitle;
    this.txtEmiDetails = txtEmiDetails;
    this.txtTxnDateTime = txtTxnDateTime;
    this.view2 = view2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsVoucherBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because false is passed; the parent only
    // supplies layout params. Attaching is done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_transactions_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, bypassing the return and reaching the throw, so only
    // the first missing view in order is reported.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_channel_partner_logo;
      ImageView imgChannelPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelPartnerLogo == null) {
        break missingId;
      }

      id = R.id.ll_voucher_container;
      LinearLayout llVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherContainer == null) {
        break missingId;
      }

      // This cast follows three lookups, so a root that is not a ConstraintLayout fails here only
      // after guideline2, the logo image and the container were all found.
      ConstraintLayout paneDocumentRoot = (ConstraintLayout) rootView;

      id = R.id.tv_transaction_amount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_tranx_status;
      TextView tvTranxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTranxStatus == null) {
        break missingId;
      }

      id = R.id.tv_voucher_instruction;
      TextView tvVoucherInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInstruction == null) {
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

      id = R.id.txt_emi_details;
      TextView txtEmiDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiDetails == null) {
        break missingId;
      }

      id = R.id.txt_txn_date_time;
      TextView txtTxnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnDateTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eleven ID lookups succeeded.
      return new ItemTransactionsVoucherBinding((ConstraintLayout) rootView, guideline2,
          imgChannelPartnerLogo, llVoucherContainer, paneDocumentRoot, tvTransactionAmount,
          tvTranxStatus, tvVoucherInstruction, tvVoucherLeftTitle, tvVoucherRightTitle,
          txtEmiDetails, txtTxnDateTime, view2);
    }
    // If ll_voucher_container is the first absent view, id was last set to its ID, and
    // getResourceName turns that into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
