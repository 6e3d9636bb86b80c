/*
 * Wraps the transaction API. It lists transactions for the customer id read from preferences at
 * construction, posts EMI conversions and saves transaction tags. Each request is enqueued, and
 * its response goes to the supplied callback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.TransactionApi2;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class TransactionService extends BaseApiCall<CMTransaction> {

    /**
     * Read once at construction; later changes in preferences are not seen by this instance.
     */
    private String customerId;

    public TransactionService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * The extra arguments are not used.
     */
    public void fetchTransactions(EntityCallback entityCallback, Object... obj) {
        ApiClient.createService(TransactionApi2.class).fetchTransactions(customerId)
                .enqueue(new ResponseCallback<>(entityCallback));
    }

    /**
     * Converts a transaction to EMIs; the post data comes as the first extra argument. The model
     * argument is not used.
     */
    public void postTransaction(CMTransaction model, EntityCallback entityCallback, Object... obj) {
        // With no extra argument, obj[0] throws ArrayIndexOutOfBoundsException; a first argument
        // of another type throws ClassCastException. Either way this happens before any request is
        // made.
        ApiClient.createService(TransactionApi2.class)
                .postTransaction((CMTransaction.CMTransactionPostData) obj[0])
                .enqueue(new ResponseCallback<>(entityCallback));
    }

    public void saveTransactionTag(TransactionTag transactionTag, EntityCallback entityCallback) {
        ApiClient.createService(TransactionApi2.class).saveTransactionTag(transactionTag)
                .enqueue(new ResponseCallback<>(entityCallback));
    }
}
