/*
 * Binds a payment row with two fields: the amount formatted as Indian currency and the transaction
 * date as "dd MMM yyyy". It has no click handling and no conditional panes.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class TransactionPaymentVH extends TransactionBaseVH<CreditLineCMTransaction> {

    private TextView mTxtTxnAmount;
    private TextView mTxtTxnDate;

    public TransactionPaymentVH(Context context, View itemView) {
        super(context, itemView);
        mTxtTxnAmount = itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTxnDate = itemView.findViewById(R.id.txt_cm_tranx_date);
    }

    @Override
    public void bindData(CreditLineCMTransaction data, String partnerBank, boolean eligibilityForPaymentReminders) {
        String txnAmount = StringUtils.getFormattedIndianCurrency(data.getTransactionAmount());
        String txnDate = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "dd MMM yyyy");
        mTxtTxnAmount.setText(txnAmount);
        mTxtTxnDate.setText(txnDate);
    }
}
