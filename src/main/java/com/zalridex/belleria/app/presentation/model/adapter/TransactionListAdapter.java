/*
 * Adapter that shows a list of transactions, using one row layout chosen by a single transaction
 * type for the whole list. setTransactionType must run before any holder is created. setItems
 * replaces the contents and refreshes every row, and each bind passes the item and the current
 * type to its holder.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.CMTransactionList;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends SelectableAdapter<TransactionBaseVH> {

    private List<CMTransaction> mItems = new ArrayList<>();
    private Context mContext;

    @CMTransaction.TransactionType
    private String mTransactionType;

    public TransactionListAdapter(Context context) {
        mContext = context;
    }


    @Override
    public TransactionBaseVH getViewHolder(ViewGroup parent, int viewType) {
        TransactionBaseVH viewHolder = null;
        // A null type makes this String switch throw NullPointerException; a type other than these
        // three cases returns null.
        switch (mTransactionType) {
            case "CREDIT_CARD":
                viewHolder = new TransactionCreditCardVH(mContext, inflateView(parent, R.layout.item_transactions_credit_card));
                break;
            case "IMPS":
                viewHolder = new TransactionImpsVH(mContext, inflateView(parent, R.layout.item_transactions_imps));
                break;
            case "PAYMENT":
                viewHolder = new TransactionPaymentVH(mContext, inflateView(parent, R.layout.item_transactions_payment));
                break;
        }
        return viewHolder;
    }

    private View inflateView(ViewGroup parent, int layoutRes) {
        // attachToRoot is false, so the parent only supplies layout parameters and the list adds
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }


    @Override
    public void doBindViewHolder(TransactionBaseVH holder, int position) {
        holder.bindData(mItems.get(position), mTransactionType);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public void setTransactionType(@CMTransaction.TransactionType String transactionType) {
        mTransactionType = transactionType;
    }

    /**
     * The list wrapper must be non-null; its transactions, which may be null, go to the overload
     * below.
     */
    public void setItems(CMTransactionList transactionList) {
        setItems(transactionList.getTransactions());
    }

    public void setItems(List<CMTransaction> items) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not change what is shown until setItems runs again; a null list gives an empty adapter.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }
}
