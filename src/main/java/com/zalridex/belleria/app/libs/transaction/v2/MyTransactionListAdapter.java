/*
 * Adapts a list of transaction items of any type for a RecyclerView, where the tab type set by the
 * caller decides which view holder and layout every row gets and what hint string is passed when
 * binding. On the statements tab, rows are grouped by date: the header hint goes to the first row
 * and to each row whose transaction date differs from the row above it. setTransactionType has to
 * be called before rows are created, since getViewHolder reads it and ignores the view type
 * argument.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.libs.transaction.v2.viewholder.MyTransactionBillDetailsVH;
import com.zalridex.belleria.app.libs.transaction.v2.viewholder.MyTransactionsEmiVH;
import com.zalridex.belleria.app.libs.transaction.v2.viewholder.MyTransactionsRepaymentsVH;
import com.zalridex.belleria.app.libs.transaction.v2.viewholder.MyTransactionsStatementDetailsVH;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;

import java.util.List;

public class MyTransactionListAdapter extends BaseRecyclerAdapter<TransactionBaseVH> {
    /**
     * Bind hint that marks a statement row as the first of its date group.
     */
    public static final String SHOW_HEADER = "show_header";

    private Context mContext;

    private List<? extends Object> mTransactionList;

    /**
     * Drives both view holder choice and bind behaviour; if never set it stays 0, which is
     * BILL_DETAILS.
     */
    private @MyTransactionsActivity.MyTransactionTab int mTransactionType;

    private boolean isUnbilled;

    public MyTransactionListAdapter(Context context) {
        mContext = context;
    }

    public MyTransactionListAdapter(Context context, List<? extends Object> transactionList) {
        mContext = context;
        mTransactionList = transactionList;
    }

    private View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor until setTransactionList is called,
        // shows as zero rows instead of failing.
        return (mTransactionList != null) ? mTransactionList.size() : 0;
    }

    public void setTransactionList(List<? extends Object> transactionList) {
        mTransactionList = transactionList;
    }

    public void setTransactionType(@MyTransactionsActivity.MyTransactionTab int tabIndex) {
        mTransactionType = tabIndex;
    }

    public void setUnbilled(boolean isUnbilled) {
        this.isUnbilled = isUnbilled;
    }

    @Override
    public void doBindViewHolder(TransactionBaseVH viewHolder, int position) {
        // This branch casts every item to StatementDetailsModel to compare it with the item above;
        // dates are compared ignoring case, so rows dated "12 Mar" and "12 MAR" share one header.
        if (mTransactionType == MyTransactionsActivity.MyTransactionTab.STATEMENTS) {
            if(position == 0) {
                viewHolder.bindData(mTransactionList.get(position), SHOW_HEADER, isUnbilled);
            }else {
                StatementDetailsModel model = (StatementDetailsModel) mTransactionList.get(position);
                StatementDetailsModel previousModel = (StatementDetailsModel) mTransactionList.get(position-1);
                if (model.getTransactionDate().equalsIgnoreCase(previousModel.getTransactionDate())) {
                    viewHolder.bindData(mTransactionList.get(position), "", isUnbilled);
                }else {
                    viewHolder.bindData(mTransactionList.get(position), SHOW_HEADER, isUnbilled);
                }
            }
        }else if (mTransactionType == MyTransactionsActivity.MyTransactionTab.MY_EMIs) {
            // The hint here is the tab constant turned into text, so EMI rows receive "1".
            viewHolder.bindData(mTransactionList.get(position), String.valueOf(MyTransactionsActivity.MyTransactionTab.MY_EMIs), isUnbilled);
        }else {
            viewHolder.bindData(mTransactionList.get(position), "", isUnbilled);
        }
    }

    @Override
    public TransactionBaseVH getViewHolder(ViewGroup parent, int viewType) {
        // All rows in one adapter share one holder type chosen from the current tab; bill details
        // and EMIs both inflate the EMI details layout.
        switch (mTransactionType) {
            case MyTransactionsActivity.MyTransactionTab.BILL_DETAILS:
                return new MyTransactionBillDetailsVH(mContext, inflateView(parent, R.layout.list_item_emi_details));

            case MyTransactionsActivity.MyTransactionTab.PAYMENTS:
                return new MyTransactionsRepaymentsVH(mContext, inflateView(parent, R.layout.list_item_repayments));

            case MyTransactionsActivity.MyTransactionTab.MY_EMIs:
                return new MyTransactionsEmiVH(mContext, inflateView(parent, R.layout.list_item_emi_details));

            case MyTransactionsActivity.MyTransactionTab.STATEMENTS:
                return new MyTransactionsStatementDetailsVH(mContext, inflateView(parent, R.layout.list_item_transaction_statement));
        }
        return null;
    }
}
