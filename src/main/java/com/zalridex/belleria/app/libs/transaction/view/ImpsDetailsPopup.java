/*
 * Shows a centred popup with one transaction's breakdown: the loan amount, the credited amount,
 * and one row for each charge. onViewCreated looks up the views and wires the OK button.
 * setTransaction stores the transaction and fills those views, so it relies on onViewCreated
 * having run first. When the transaction has charges and insurance details, the insurance text
 * becomes a link that opens a bottom sheet for the transaction held at click time.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.ui.view.AppPopup;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceDetailsBottomSheet;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.utils.StringUtils;

public class ImpsDetailsPopup extends AppPopup {

    private ViewGroup mPaneCharges;
    private TextView mTxtCreditedAmount, mTxtLoanAmount, mTxtInsurancePolicyDetails;
    private Button mBtnOk;

    private CMTransaction mTransaction;

    public ImpsDetailsPopup(Context context) {
        super(context, R.layout.popup_imps_details);
        setGravity(Gravity.CENTER);
    }

    /**
     * View.inflate with mPaneCharges as root attaches the new row to the pane and returns the pane
     * itself, so the row just added is the pane's last child. The amount is shown with a leading
     * "- " because it is a deduction.
     */
    private void addItemView(CMTransaction.TransactionCharge item) {
        ViewGroup itemView = (ViewGroup) View.inflate(getContext(), R.layout.item_transaction_charge, mPaneCharges);
        View childView = itemView.getChildAt(itemView.getChildCount() - 1);

        TextView txtItemTitle = childView.findViewById(R.ViewIds.txt_narration);
        TextView txtItemAmount = childView.findViewById(R.ViewIds.txt_item_amount);

        String itemAmount = "- " + StringUtils.getFormattedAmountWithSymbol(item.getAmount());

        txtItemTitle.setText(item.getNarration());
        txtItemAmount.setText(itemAmount);
    }

    private void bindData() {
        String loanAmount = StringUtils.getFormattedAmountWithSymbol(mTransaction.getTransactionAmount());
        String creditedAmount = StringUtils.getFormattedAmountWithSymbol(mTransaction.getTransferAmount());

        mTxtLoanAmount.setText(loanAmount);
        mTxtCreditedAmount.setText(creditedAmount);

        // With null or empty charges, nothing below runs: any old charge rows stay in the pane and
        // the insurance link keeps its earlier visibility and listener.
        if (mTransaction.getCharges() != null && mTransaction.getCharges().size() > 0) {
            // Clearing first means a second setTransaction call replaces the rows instead of
            // appending a duplicate set.
            mPaneCharges.removeAllViews();
            for (CMTransaction.TransactionCharge item : mTransaction.getCharges()) {
                addItemView(item);
            }

            if (mTransaction.getInsuranceDetails() != null) {
                mTxtInsurancePolicyDetails.setVisibility(View.VISIBLE);
                mTxtInsurancePolicyDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup's context is cast to FragmentActivity, so the popup must be
                        // built from one or this click throws ClassCastException. mTransaction is
                        // read at click time, not when the listener was set.
                        InsuranceDetailsBottomSheet.Companion
                                .getInstance()
                                .showDialog((FragmentActivity) (getContext()),
                                        mTransaction.getInsuranceDetails());
                    }
                });
            } else {
                mTxtInsurancePolicyDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        mPaneCharges = rootView.findViewById(R.ViewIds.pane_charges);
        mTxtLoanAmount = rootView.findViewById(R.ViewIds.txt_loan_amount);
        mTxtCreditedAmount = rootView.findViewById(R.ViewIds.txt_credited_amount);
        mTxtInsurancePolicyDetails = rootView.findViewById(R.ViewIds.txt_insurance_policy_details);

        mBtnOk = rootView.findViewById(R.ViewIds.btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * bindData writes straight into the view fields, so this must come after onViewCreated has
     * assigned them.
     */
    public void setTransaction(CMTransaction transaction) {
        this.mTransaction = transaction;
        bindData();
    }
}
