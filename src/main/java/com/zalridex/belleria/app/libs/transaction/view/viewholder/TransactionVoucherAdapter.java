/*
 * Adapts the vouchers of one credit-line transaction into list rows. The constructor takes the
 * voucher list and the channel partner from the transaction and prepares an inflater for the given
 * context. getViewHolder inflates a voucher layout and hands each new holder the channel partner.
 * doBindViewHolder binds the voucher at the requested position.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;

import java.util.List;

public class TransactionVoucherAdapter extends BaseRecyclerAdapter<TransactionVoucherViewHolder> {
    private List<Voucher> voucherList;
    private LayoutInflater inflater;
    private Context mContext;
    private String channelPartner;

    public TransactionVoucherAdapter(CreditLineCMTransaction creditLineCMTransaction, Context mContext) {
        // The adapter keeps the list returned by the transaction, and the item count is read from
        // it on each call.
        voucherList = creditLineCMTransaction.getVouchers();
        this.mContext = mContext;
        channelPartner = creditLineCMTransaction.getChannelPartner();
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return voucherList.size();
    }

    @Override
    public void doBindViewHolder(TransactionVoucherViewHolder holder, int position) {
        Voucher voucher = voucherList.get(position);
        // The voucher is the only bound value; the partner argument is null and the reminder flag
        // is false.
        holder.bindData(voucher, null, false);
    }

    @Override
    public TransactionVoucherViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View retView = inflater.inflate(R.layout.item_transactions_voucher_v2, parent, false);
        TransactionVoucherViewHolder transactionVoucherViewHolder = new TransactionVoucherViewHolder(mContext, retView);
        // The channel partner is the same for every voucher of this transaction, so it is set once
        // when a holder is created rather than on each bind.
        transactionVoucherViewHolder.setChannelPartner(channelPartner);
        return transactionVoucherViewHolder;
    }

}
