/*
 * Shows a transfer's amount, instalment, tenure, beneficiary account and tag on the fund transfer
 * result screen. Both constructors call init, which inflates the layout and caches the text views.
 * setTransaction then stores a transaction and fills those views through invalidateUI, while
 * setTransactionTag sets the tag text on its own. For one partner the tag pane is hidden;
 * otherwise tapping it asks the hosting result activity to open its tag bottom sheet.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;

public class IMPSTransactionDetailsCard extends LinearLayout {

    private TextView mTxtAmount;
    private TextView mTxtEmi;
    private TextView mTxtTenure;
    private TextView mTxtTag;

    /**
     * Read only by invalidateUI and null until setTransaction is called.
     */
    private CreditLineImpsTransaction mTransaction;
    private TextView mTxtBeneficiary;
    private RelativeLayout mPaneTag;

    public IMPSTransactionDetailsCard(Context context) {
        super(context);
        init();
    }

    public IMPSTransactionDetailsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void invalidateUI() {

        // With no transaction yet, every text view keeps what the layout set.
        if(mTransaction == null) return;
        double emi;
        int tenure;
        // Consumer finance lines read the instalment from emiAmount and emiTenure, other lines
        // from emiValue and tenure, so the same two views show whichever pair fits the current
        // line.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            emi = mTransaction.getEmiAmount();
            tenure = mTransaction.getEmiTenure();
        } else {
            emi = mTransaction.getEmiValue();
            tenure = mTransaction.getTenure();
        }
        mTxtAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mTransaction.getTransferAmount()));
        mTxtEmi.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(
                emi));

        mTxtTenure.setText(getContext().getString(R.string.ftr_tenure, tenure));

        // The beneficiary text changes only when locked bank info exists; otherwise it keeps its
        // previous value.
        if (MTApplication.getInstance().getPreferences().getLockedBankInfo() != null) {
            mTxtBeneficiary.setText(MTApplication.getInstance().getPreferences().getLockedBankInfo().getObfuscatedAccountNumber());
        }


    }

    public void init() {
        View rootView = inflate(getContext(), R.layout.layout_fund_transfer_result_transaction_details, this);

        mTxtAmount = rootView
                .findViewById(R.id.txt_ftr_amount);
        mTxtEmi = rootView
                .findViewById(R.id.txt_ftr_emi);
        mTxtTenure = rootView
                .findViewById(R.id.txt_ftr_tenure);
        mTxtBeneficiary = rootView.findViewById(R.id.txt_ftr_beneficiary);

        mPaneTag = rootView.findViewById(R.id.pane_ftr_transaction_tag);
        // For this partner the pane is hidden and gets no click listener, so the tag sheet cannot
        // be opened from it.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            mPaneTag.setVisibility(GONE);
        } else {
            mPaneTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In any other host the tap does nothing, which avoids a failed cast.
                    if (getContext() instanceof FundTransferResultActivity) {
                        ((FundTransferResultActivity) getContext()).showTransactionTagBottomSheet();
                    }
                }
            });
        }
        mTxtTag = rootView.findViewById(R.id.txt_transaction_list_tag);

    }

    /**
     * Each call rewrites the amount, instalment and tenure from the new transaction.
     */
    public void setTransaction(CreditLineImpsTransaction transaction) {
        this.mTransaction  = transaction;
        invalidateUI();
    }

    /**
     * Works independently of setTransaction but needs init to have found mTxtTag.
     */
    public void setTransactionTag(String str) {
        mTxtTag.setText(str);
    }
}
