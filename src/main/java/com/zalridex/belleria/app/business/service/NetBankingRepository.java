/*
 * Wraps the net-banking endpoints of NetBankingApi for the current customer. Each method builds a
 * service through ApiClient, which needs ApiClient.init to have run, and enqueues the call
 * asynchronously. BaseApiCall's ResponseCallback or ListResponseCallback passes the outcome to the
 * caller's callback. The customer id is read from preferences once, in the constructor, and sent
 * with every request.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.ListCallback;
import com.zalridex.common.framework.callback.ResultCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.NetBankingApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.model.NetBankingLinkRequest;
import com.zalridex.belleria.app.business.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.business.model.NetbankingRequestBody;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class NetBankingRepository extends BaseApiCall<BankDetail> {

    /**
     * Captured at construction, so a customer change in preferences only takes effect in a new
     * repository.
     */
    private String customerId;

    public NetBankingRepository(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    public void linkNetBanking(ResultCallback resultCallback) {
        NetBankingLinkRequest requestBody = new NetBankingLinkRequest();
        ApiClient.createService(NetBankingApi.class).linkNetBanking(customerId, requestBody)
                .enqueue(new ResponseCallback<>(resultCallback));
    }

    public void fetchBankList(ListCallback callback, Object... args) {
        ApiClient.createService(NetBankingApi.class).fetchBankList(customerId)
                .enqueue(new BaseApiCall.ListResponseCallback<>(callback));
    }

    public void updateBankDetail(BankDetail updatedBankDetail, ResultCallback callback) {
        ApiClient.createService(NetBankingApi.class).updateBankDetail(customerId, updatedBankDetail)
                .enqueue(new ResponseCallback<>(callback));
    }

    public void checkNetBankingStatus(BankDetail bankDetail, ResultCallback resultCallback, Object... args) {
        // The request body must arrive as the first vararg. If it is missing or of another type,
        // no call is made and the callback is never invoked.
        if (args != null && args.length > 0 && args[0] instanceof NetBankingStatusRequest) {
            NetBankingStatusRequest requestBody = (NetBankingStatusRequest) args[0];
            ApiClient.createService(NetBankingApi.class).checkNetBankingStatus(customerId, requestBody).enqueue(new ResponseCallback<>(resultCallback));
        }
    }

    public void fetchNetBankingStatus(String bankName, ResultCallback resultCallback) {
        NetbankingRequestBody requestBody = new NetbankingRequestBody(customerId, bankName);
        ApiClient.createService(NetBankingApi.class).fetchNetBankingStatus(requestBody).enqueue(new ResponseCallback<>(resultCallback));
    }

    public void fetchNetBankingList(ResultCallback callback) {
        // Uses the same body type as fetchNetBankingStatus, with the bank name left null.
        NetbankingRequestBody requestBody = new NetbankingRequestBody(customerId, null);
        ApiClient.createService(NetBankingApi.class).fetchNetBankingList(requestBody).enqueue(new ResponseCallback<>(callback));
    }
}
