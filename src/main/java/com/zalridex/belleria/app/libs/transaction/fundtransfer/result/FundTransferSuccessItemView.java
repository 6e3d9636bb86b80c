/*
 * Shows the success or pending-approval state of a credit-line fund transfer. The base constructor
 * inflates the layout, and onViewInflated collects its child views. setTransaction then stores the
 * transaction and chooses the pending or success layout from its status. It then either passes the
 * transaction to the voucher instruction or hides it. Partner checks decide whether the success
 * message, the EMI schedule link and the transaction details card are shown.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.utils.PartnerSpecific;

public class FundTransferSuccessItemView extends FundTransferResultItemView {
	/**
	 * None of these fields has an initializer, so the values assigned by onViewInflated during the
	 * super constructor are kept.
	 */
	private VoucherInstruction amazonVoucherInstruction;
	private CreditLineImpsTransaction creditLineImpsTransaction;
	private ImageView imgSuccess;
	private View mEmiSchedule;
	private FooterNotifyView mFooterNotifyView;
	private TextView mMsgSuccess;
	private TextView mStatusSubtitle;
	private TextView mStatusTitle;
	private FrameLayout pendingView;
	private IMPSTransactionDetailsCard transactionDetailsCard;

	public int getLayoutRes() {
		return R.layout.layout_fund_transfer_result_success;
	}

	public FundTransferSuccessItemView(Context context) {
		super(context);
	}

	/**
	 * Used for PENDING_APPROVAL. Shows the loading frame instead of the success image and hides
	 * the details card. Gives the footer the transaction so its notify button can save the
	 * reference number.
	 */
	private void setPendingApprovalView() {
		this.pendingView.setVisibility(View.VISIBLE);
		this.imgSuccess.setVisibility(View.GONE);
		this.mStatusTitle.setText(getContext().getString(R.string.ftr_cf_approval_pending_title));
		this.mStatusSubtitle.setText(getContext().getString(R.string.ftr_cf_approval_pending_subtitle));
		this.transactionDetailsCard.setVisibility(View.GONE);
		this.mFooterNotifyView.setVisibility(View.VISIBLE);
		this.mFooterNotifyView.setTransaction(this.creditLineImpsTransaction);
	}

	/**
	 * Reads creditLineImpsTransaction, so setTransaction must have stored a non-null one first.
	 * For line type CONSUMER_FINANCE, only the titles are set, and the message and EMI link keep
	 * their layout visibility. For other lines, RBL shows the message and hides the EMI link;
	 * other partners do the reverse.
	 */
	public void setSuccessView() {
		this.pendingView.setVisibility(View.GONE);
		this.imgSuccess.setVisibility(View.VISIBLE);
		if ("CONSUMER_FINANCE".equals(this.creditLineImpsTransaction.getLineType())) {
			this.mStatusTitle.setText(getContext().getString(R.string.ftr_cf_success_title));
			this.mStatusSubtitle.setText(getContext().getString(R.string.ftr_cf_success_subtitle));
		} else {
			this.mStatusTitle.setText(getContext().getString(R.string.ftr_success_title));
			this.mStatusSubtitle.setText(getContext().getString(R.string.ftr_success_subtitle));
			if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
				this.mMsgSuccess.setVisibility(View.VISIBLE);
			} else {
				this.mMsgSuccess.setVisibility(View.GONE);
			}
			if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
				this.mEmiSchedule.setVisibility(View.GONE);
			} else {
				this.mEmiSchedule.setVisibility(View.VISIBLE);
				this.mEmiSchedule.setOnClickListener(new OnClickListener() {
					// The EMI link acts only inside FundTransferResultActivity; elsewhere a tap is
					// ignored.
					public void onClick(View view) {
						if (FundTransferSuccessItemView.this.getContext() instanceof FundTransferResultActivity) {
							((FundTransferResultActivity) FundTransferSuccessItemView.this.getContext()).openEmiView();
						}
					}
				});
			}
		}
		this.mFooterNotifyView.setVisibility(View.GONE);
		// The details card is hidden for RBL but still receives the transaction below.
		if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
			this.transactionDetailsCard.setVisibility(View.GONE);
		} else {
			this.transactionDetailsCard.setVisibility(View.VISIBLE);
		}
		this.transactionDetailsCard.setTransaction(this.creditLineImpsTransaction);
	}

	public void onViewInflated(View view) {
		this.amazonVoucherInstruction = view.findViewById(ViewIds.amazon_voucher_instruction);
		this.transactionDetailsCard = view.findViewById(ViewIds.transaction_details_view);
		this.mFooterNotifyView = view.findViewById(ViewIds.result_notify_view);
		this.imgSuccess = view.findViewById(ViewIds.img_success);
		this.pendingView = view.findViewById(ViewIds.fl_loading);
		this.mStatusTitle = view.findViewById(ViewIds.tv_status_title);
		this.mStatusSubtitle = view.findViewById(ViewIds.tv_status_subtitle);
		this.mMsgSuccess = view.findViewById(ViewIds.tv_status_message);
		this.mEmiSchedule = view.findViewById(ViewIds.show_emi_view);
	}

	/**
	 * Does nothing; only the CreditLineImpsTransaction overload updates the view.
	 */
	@Deprecated
	public void setTransaction(ImpsTransaction transaction) {
	}

	public void setTransaction(CreditLineImpsTransaction transaction) {
		this.creditLineImpsTransaction = transaction;
		// Any status other than PENDING_APPROVAL, including null, gets the success layout.
		if ("PENDING_APPROVAL".equals(transaction.getStatus())) {
			setPendingApprovalView();
		} else {
			setSuccessView();
		}
		// The voucher instruction depends on the manager's current line, not on this transaction's
		// line type.
		if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
			this.amazonVoucherInstruction.setCreditLineImpsTransaction(this.creditLineImpsTransaction);
		} else {
			this.amazonVoucherInstruction.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes the tag to the details card found in onViewInflated.
	 */
	public void setTransactionTag(String str) {
		this.transactionDetailsCard.setTransactionTag(str);
	}
}
