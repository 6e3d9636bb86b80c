/*
 * Binds a bill summary row by showing one text: the date range that
 * MyTransactionsActivity.getBillDateRange derives from the AllBillDetailsModel.
 */
package com.zalridex.belleria.app.libs.transaction.v2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;

public class MyTransactionBillDetailsVH extends TransactionBaseVH<AllBillDetailsModel> {

    private final TextView mStatementDateRange;

    public MyTransactionBillDetailsVH(Context context, View itemView) {
        super(context, itemView);
        mStatementDateRange = (TextView) itemView.findViewById(R.id.txt_emi_id);
    }

    @Override
    public void bindData(final AllBillDetailsModel data, String viewType, boolean isFirst) {
        // viewType and isFirst play no part here. Every bind writes the range, so a recycled view
        // never keeps an older bill's text.
        mStatementDateRange.setText(MyTransactionsActivity.getBillDateRange(data));
    }
}
