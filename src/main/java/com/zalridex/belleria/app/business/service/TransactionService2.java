package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.TransactionApi2;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class TransactionService2 extends BaseApiCall<CMTransaction> {

    /**
     * Read once when the service is built; later customer changes are not picked up.
     */
    private String customerId;

    public TransactionService2(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    public void fetchTransactions(EntityCallback entityCallback, Object... obj) {
        // Fetches transactions for the customer id captured at construction.
        ApiClient.createService(TransactionApi2.class).fetchTransactions(customerId)
                .enqueue(new ResponseCallback<>(entityCallback));
    }
}
