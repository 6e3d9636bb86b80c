/*
 * Base holder for transaction rows: it keeps the context it was given for subclasses to reach
 * through getContext(), and each row type fills in bindData.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.View;

import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;

public abstract class TransactionBaseVH extends SelectableViewHolder {
    private Context mContext;


    public TransactionBaseVH(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public abstract void bindData(CMTransaction data, @CMTransaction.TransactionType String transactionType);

    public Context getContext() {
        return mContext;
    }
}
