/*
 * Shows a list of transactions in a RecyclerView. setItems copies the given transactions into the
 * adapter's own list and refreshes. A single type string, set with setTransactionType, chooses one
 * view holder class and layout for every row, and it is also passed to each holder's bindData. The
 * type must be one of the four handled values before the first holder is created: a null type
 * makes the switch throw, and an unknown one yields a null holder.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionCreditCardVH;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionImpsVH;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionPaymentVH;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionVoucherVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the transaction list, showing the data held in mItems.
 */
public class TransactionListAdapter extends BaseRecyclerAdapter<TransactionBaseVH> {

    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * do not show until setItems is called again.
     */
    private List<CreditLineCMTransaction> mItems = new ArrayList<>();
    private Context mContext;

    @CMTransaction.TransactionType
    private String mTransactionType;

    public TransactionListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    private View inflateView(ViewGroup viewGroup, @LayoutRes int resourceId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(resourceId, viewGroup, false);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * list must not be null. A null transaction list inside it clears the adapter.
     */
    public void setItems(CMTransactionList list) {
        setItems(list.getTransactions());
    }

    public void setTransactionType(String type) {
        this.mTransactionType = type;
    }

    @Override
    public void doBindViewHolder(TransactionBaseVH viewHolder, int position) {
        // Every row is bound with the same transaction type that chose its holder.
        viewHolder.bindData(mItems.get(position), mTransactionType, false);
    }

    /* The view holder depends on the transaction type. */
    @Override
    public TransactionBaseVH getViewHolder(ViewGroup viewGroup, int viewType) {
        TransactionBaseVH viewHolder = null;
        // viewType is ignored, so every row of one adapter uses the same holder class.
        switch (mTransactionType) {
            case "PAYMENT":
                viewHolder = new TransactionPaymentVH(mContext,
                        inflateView(viewGroup, R.layout.item_transactions_payment));
                break;
            case "IMPS":
                viewHolder = new TransactionImpsVH(mContext,
                        inflateView(viewGroup, R.layout.item_transactions_imps));
                break;
            case "VOUCHER":
                viewHolder = new TransactionVoucherVH(mContext,
                        inflateView(viewGroup, R.layout.item_transactions_voucher));
                break;
            case "CREDIT_CARD":
                viewHolder = new TransactionCreditCardVH(mContext,
                        inflateView(viewGroup, R.layout.item_transactions_credit_card));
        }
        return viewHolder;
    }

    /**
     * The list is cleared first, so a null argument leaves the adapter empty. notifyDataSetChanged
     * then rebinds all visible rows.
     */
    public void setItems(List<CreditLineCMTransaction> items) {
        mItems.clear();
        if (items != null)
            mItems.addAll(items);
        notifyDataSetChanged();
    }
}
