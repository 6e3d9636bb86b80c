package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.BillingInfoApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.BillingInfo;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class BillingInfoService extends BaseApiCall<BillingInfo> {

    private String customerId;

    public BillingInfoService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    public void fetchBillingInfo(EntityCallback callback) {
        ApiClient.createService(BillingInfoApi.class).fetchBillingInfo(customerId)
                .enqueue(new ResponseCallback<>(callback));
    }
}
