/*
 * Binds a payment transaction row that shows only the formatted amount and the date.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

public class TransactionPaymentVH extends TransactionBaseVH {

    private TextView mTxtTxnAmount;
    private TextView mTxtTxnDate;

    public TransactionPaymentVH(Context context, View itemView) {
        super(context, itemView);
        mTxtTxnAmount = (TextView) itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTxnDate = (TextView) itemView.findViewById(R.id.txt_cm_tranx_date);
    }

    @Override
    public void bindData(CMTransaction data, @CMTransaction.TransactionType String transactionType) {

        String amount = TextFormatUtils.formatAmountWithDecimals(data.getTransactionAmount());
        // Only the date is shown, without the time of day that the IMPS row adds.
        String date = DateUtils.formatDate(data.getTransactionDate(), "dd MMM yyyy");

        mTxtTxnAmount.setText(amount);
        mTxtTxnDate.setText(date);
    }
}
