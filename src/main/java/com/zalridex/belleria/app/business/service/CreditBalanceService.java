/*
 * Requests the credit balance from the credit API, either without a customer id or for the
 * customer id read from preferences when the service was built, and hands each response to the
 * supplied callback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.CreditApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class CreditBalanceService extends BaseApiCall<CreditBalance> {

    /**
     * Read once in the constructor, so this instance keeps the id from that moment even if the
     * stored one changes later.
     */
    private String customerId;

    public CreditBalanceService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * The transaction argument is not used, here or in fetchBalanceForCustomer, and neither are
     * the extra arguments there.
     */
    public void fetchBalance(CreditBalance transaction, EntityCallback entityCallback) {
        ApiClient.createService(CreditApi.class).fetchBalance()
                .enqueue(new ResponseCallback<>(entityCallback));
    }

    public void fetchBalanceForCustomer(CreditBalance transaction, EntityCallback entityCallback, Object... obj) {
        ApiClient.createService(CreditApi.class).fetchCustomerBalance(customerId)
                .enqueue(new ResponseCallback<>(entityCallback));
    }
}
