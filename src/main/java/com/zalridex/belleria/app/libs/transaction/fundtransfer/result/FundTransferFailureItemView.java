/*
 * Shows the failure screen for a fund transfer. It maps a status string to a title, a detail
 * message and an action-button label, and can show a suggestion to enable online card transactions
 * for RBL. The base constructor inflates the layout and calls onViewInflated before this
 * constructor assigns mTransactionStatus. The constructor only stores the status;
 * setTransactionStatus stores it and fills the texts through invalidateUI. The action button
 * finishes the hosting Activity. When the status is CUSTOMER_DECLINE it first opens the
 * transactions screen.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.utils.PartnerSpecific;

public class FundTransferFailureItemView extends FundTransferResultItemView {
	private Button mBtnAction;
	private Button mBtnEnablePref;
	private FrameLayout mEnablePrefSuggestionLayout;
	private TextView mTxtDetail;
	private TextView mTxtTile;
	/**
	 * Read by invalidateUI and also by the action button's click handler at click time.
	 */
	private String mTransactionStatus;

	/**
	 * super(context) has already run onViewInflated, so the view fields are set when this body
	 * runs. They keep those values only because none has an initializer. An initializer would run
	 * after the super constructor and reset the field to null.
	 */
	public FundTransferFailureItemView(Context context, String transactionStatus) {
		super(context);
		this.mTransactionStatus = transactionStatus;

	}

	/**
	 * Matches the status exactly. Each case sets the title, detail and action label, then returns.
	 * Unknown statuses go to default, which reuses the ABORTED texts and, like FAILED, may show
	 * the enable-preference suggestion.
	 */
	private void invalidateUI() {
		AppConfiguration appConfiguration;
        switch (mTransactionStatus) {
            case "ABORTED":
                setTitle(getResources().getString(R.string.imps_status_title_aborted));
                setDetail(getResources().getString(R.string.imps_status_detail_aborted));
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "FAILED":
                setTitle(getResources().getString(R.string.imps_status_title_failed));
                setDetail(getResources().getString(R.string.imps_status_detail_failed));
                // For RBL, a partner-specific failed detail overwrites the one just set.
                if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
                    setDetail(getResources().getString(R.string.imps_status_detail_failed_rbl));
                }
                setActionText(getResources().getString(R.string.try_again));
                appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                // The suggestion is shown only if the app configuration and its RBL mandate config
                // exist, mandate changes are enabled, and the partner bank is RBL. Because &&
                // short-circuits, a missing config stops the check before the mandate getter is
                // called.
                if (appConfiguration != null && appConfiguration.getRblMandateConfig() != null && appConfiguration.getRblMandateConfig().isMandateChangesEnabled() && MTApplication.getInstance().getPartnerBank().equals(BelleRiaPartner.RBL)) {
                    this.mEnablePrefSuggestionLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case "INSUFFICIENT_BALANCE":
                setTitle(getResources().getString(R.string.imps_status_title_insufficient_balance));
                // The detail string takes the partner bank's abbreviated name as its format
                // argument.
                setDetail(getResources().getString(R.string.imps_status_detail_insufficient_balance, ConfigurationManager.getInstance().getPartnerBankConfiguration().getBankNameAbbreviated()));
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "WRONG_CARD_DETAILS":
                setTitle(getResources().getString(R.string.imps_status_title_wrong_card_details));
                setDetail(getResources().getString(R.string.imps_status_detail_wrong_card_details));
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "PENDING_APPROVAL":
                setTitle(getResources().getString(R.string.imps_status_title_pending_approval));
                setDetail(getResources().getString(R.string.imps_status_detail_pending_approval));
                // For the Muskmelon partner, its own pending detail replaces the one just set.
                if (BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank())) {
                    setDetail(getResources().getString(R.string.imps_status_detail_pending_muskmelon));
                }
                // The action button is hidden for this status and the next two, but its label is
                // still set.
                this.mBtnAction.setVisibility(View.GONE);
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "MANUAL_RECONCILIATION":
                setTitle(getResources().getString(R.string.imps_status_title_manual_recon));
                // MANUAL_RECONCILIATION and RE_QUERY reuse the pending-approval detail; only their
                // titles differ.
                setDetail(getResources().getString(R.string.imps_status_detail_pending_approval));
                if (BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank())) {
                    setDetail(getResources().getString(R.string.imps_status_detail_pending_muskmelon));
                }
                this.mBtnAction.setVisibility(View.GONE);
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "RE_QUERY":
                setTitle(getResources().getString(R.string.imps_status_title_requery));
                setDetail(getResources().getString(R.string.imps_status_detail_pending_approval));
                if (BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank())) {
                    setDetail(getResources().getString(R.string.imps_status_detail_pending_muskmelon));
                }
                this.mBtnAction.setVisibility(View.GONE);
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "CUSTOMER_DECLINE":
                setTitle(getResources().getString(R.string.imps_status_title_customer_decline));
                setDetail(getResources().getString(R.string.imps_status_detail_customer_decline));
                // CUSTOMER_DECLINE is the only status whose button uses the update string. Its
                // click also opens the transactions screen.
                setActionText(getResources().getString(R.string.update));
                return;
            case "OTP_INVALID":
                setTitle(getResources().getString(R.string.imps_status_title_otp_invalid));
                setDetail(getResources().getString(R.string.imps_status_detail_otp_invalid));
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "OTP_REQUIRED":
                setTitle(getResources().getString(R.string.imps_status_title_otp_required));
                setDetail(getResources().getString(R.string.imps_status_detail_otp_required));
                setActionText(getResources().getString(R.string.try_again));
                return;
            case "DO_NOT_HONOR":
                setTitle(getResources().getString(R.string.imps_status_title_do_not_honor));
                setDetail(getResources().getString(R.string.imps_status_detail_do_not_honor, ConfigurationManager.getInstance().getPartnerBankConfiguration().getBankNameAbbreviated()));
                setActionText(getResources().getString(R.string.try_again));
                return;
            default:
                // Unknown statuses get the same texts as ABORTED.
                setTitle(getResources().getString(R.string.imps_status_title_aborted));
                setDetail(getResources().getString(R.string.imps_status_detail_aborted));
                setActionText(getResources().getString(R.string.try_again));
                appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                if (appConfiguration != null && appConfiguration.getRblMandateConfig() != null && appConfiguration.getRblMandateConfig().isMandateChangesEnabled() && MTApplication.getInstance().getPartnerBank().equals(BelleRiaPartner.RBL)) {
                    this.mEnablePrefSuggestionLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

	public int getLayoutRes() {
		return R.layout.layout_fund_transfer_result_failure;
	}

	public void onViewInflated(View view) {
		this.mTxtTile = view.findViewById(ViewIds.txt_ftr_failure_title);
		this.mTxtDetail = view.findViewById(ViewIds.txt_ftr_failure_detail);
		this.mEnablePrefSuggestionLayout = view.findViewById(ViewIds.enablePrefSuggestionLayout);
		this.mBtnAction = view.findViewById(ViewIds.btn_ftr_failure_action);
		// For CUSTOMER_DECLINE, a click starts TransactionsActivity with selected_tab set to 1.
		// For every status the context is then cast to Activity and finished, so this view must be
		// hosted in an Activity.
		this.mBtnAction.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if ("CUSTOMER_DECLINE".equals(FundTransferFailureItemView.this.mTransactionStatus)) {
					Intent intent = TransactionsActivity.createIntent(view.getContext());
					intent.putExtra("selected_tab", 1);
					FundTransferFailureItemView.this.getContext().startActivity(intent);
				}
				((Activity) FundTransferFailureItemView.this.getContext()).finish();
			}
		});
		this.mBtnEnablePref = view.findViewById(ViewIds.btn_enable_online_transaction);
		this.mBtnEnablePref.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
				if (appConfiguration != null && appConfiguration.getRblMandateConfig() != null) {
					// Opens the configured RBL enable-card link with a VIEW intent. Without the
					// app or mandate config, the tap does nothing.
					FundTransferFailureItemView.this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appConfiguration.getRblMandateConfig().getRblEnableCardLink())));
				}
			}
		});
	}

	public void setTransactionStatus(String status) {
		// invalidateUI only ever sets the suggestion layout to VISIBLE and the action button to
		// GONE. Those changes from an earlier status therefore remain after a later call.
		this.mTransactionStatus = status;
		invalidateUI();
	}

	/**
	 * These three setters write to views found in onViewInflated, which the base constructor
	 * always runs first.
	 */
	private void setActionText(String text) {
		this.mBtnAction.setText(text);
	}

	private void setDetail(String str) {
		this.mTxtDetail.setText(str);
	}

	private void setTitle(String str) {
		this.mTxtTile.setText(str);
	}
}
