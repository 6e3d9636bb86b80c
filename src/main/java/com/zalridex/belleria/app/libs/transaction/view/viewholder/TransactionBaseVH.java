/*
 * Base for the transaction list row holders. It keeps the Context passed at construction so
 * subclasses can read string and colour resources and reach the hosting screen, and it declares
 * the typed bind step.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.Context;
import android.view.View;

import com.zalridex.belleria.app.libs.base.view.BaseViewHolder;

public abstract class TransactionBaseVH<T> extends BaseViewHolder {

    private Context mContext;

    public TransactionBaseVH(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract void bindData(T data,String partnerBank, boolean eligibilityForPaymentReminders);
}
