package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.BankInfoApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class BankInfoService extends BaseApiCall<BankInfo> {

    private String customerId;

    public BankInfoService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * Stores the account; reason tells the backend where the change came from.
     */
    public void saveBankInfo(BankInfo bankInfo, EntityCallback callback, String reason) {
        ApiClient.createService(BankInfoApi.class).saveBankInfo(customerId, bankInfo, reason)
                .enqueue(new ResponseCallback<>(callback));
    }

    /**
     * The stored account, to fill the form with. The bankInfo argument is not used.
     */
    public void prepareBankInfo(BankInfo bankInfo, EntityCallback callback) {
        fetchBankInfo(bankInfo, callback);
    }

    public void fetchBankInfo(BankInfo bankInfo, EntityCallback callback) {
        ApiClient.createService(BankInfoApi.class).fetchBankInfo(customerId)
                .enqueue(new ResponseCallback<>(callback));
    }
}
