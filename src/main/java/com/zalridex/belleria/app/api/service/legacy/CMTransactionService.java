package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.libs.transaction.api.TransactionService;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;

/**
 * The credit line's transactions (list, details, EMI conversion, tags) under the name the
 * dashboard and the fund-transfer screens use for {@link TransactionService}.
 */
public class CMTransactionService extends TransactionService {

    public CMTransactionService(Context context) {
        super(context);
    }

    /**
     * Converts a transaction to EMI on the plan in the post data; the first argument is not used.
     */
    public void createTransaction(Object unused, DomainCallback callback, CMTransaction.CMTransactionPostData transactionPostData) {
        createTransaction(transactionPostData, callback);
    }
}
