/*
 * Binds a repayment entry to a row that shows its amount and its date.
 */
package com.zalridex.belleria.app.libs.transaction.v2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class MyTransactionsRepaymentsVH extends TransactionBaseVH<StatementDetailsModel> {

    private final TextView mRepaymentDate;
    private final TextView mRepaymentAmount;

    public MyTransactionsRepaymentsVH(Context context, View itemView) {
        super(context, itemView);
        mRepaymentDate = (TextView) itemView.findViewById(R.id.txt_repayment_date);
        mRepaymentAmount = (TextView) itemView.findViewById(R.id.txt_repayment_amount);
    }

    @Override
    public void bindData(final StatementDetailsModel data, String viewType, boolean isFirst) {
        mRepaymentAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(data.getTransactionAmount()));
        // The date pattern is built in two steps. DateUtils.getDateFormatWithSuffix returns a
        // value derived from this date, which is inserted into the repayments_date_format
        // resource, and the result is then used to format the same date. Both steps read
        // getTransactionDate, so a null or unparsable date reaches both.
        String statementDateFormat = getContext().getString(R.string.repayments_date_format, DateUtils.getDateFormatWithSuffix(data.getTransactionDate()));
        mRepaymentDate.setText(DateUtils.getFormattedDate(data.getTransactionDate(), statementDateFormat));
    }
}
