/*
 * Turns net-banking requests into asynchronous REST calls. Each public method builds its request
 * through the legacy client's RestProvider, enqueues it, and adapts the response into a
 * DomainCallback or DomainListCallback. The customer id is read from app preferences once, when
 * the service is constructed, and every call reuses it. Only create and the named helper methods
 * send anything; update and get have empty bodies.
 */
package com.zalridex.belleria.app.features.netbanking.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainListCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetbankingRequestBody;
import com.zalridex.belleria.app.libs.base.api.AppService;

public class NetBankingService extends AppService<BankDetail> {

    /**
     * This runs as a field initializer when the instance is built, so a customer id saved later is
     * not seen by this instance.
     */
    private String mCustomerId = MTApplication.getInstance().getPreferences().getCustomerId();

    public NetBankingService(Context context) {
        super(context);
    }

    @Override
    public void create(BankDetail modelEntity, DomainCallback callback, Object... params) {
        // create reads the status request from params[0]. With no params, or a different type
        // there, nothing is sent, and the modelEntity argument is never used.
        if (params != null && params.length > 0 && params[0] instanceof NetBankingStatusRequest) {
            final NetBankingStatusRequest body = (NetBankingStatusRequest) params[0];
            getRestClientLegacy().createService(RestProvider.class)
                    .uploadPerfiosTransactionStatus(mCustomerId, body)
                    .enqueue(new DomainCallbackAdapter<>(callback));
        }
    }

    @Override
    public void update(BankDetail modelEntity, DomainCallback callback, Object... params) {

    }

    @Override
    public void get(BankDetail modelEntity, DomainCallback callback, Object... params) {

    }

    /**
     * The endpoint returns a list, so the list adapter is used rather than the single-item one.
     */
    public void getBankList(DomainListCallback callback, Object... params) {
        getRestClientLegacy().createService(RestProvider.class)
                .getNetBankingStatus(mCustomerId)
                .enqueue(new DomainListCallbackAdapter<>(callback));

    }

    /**
     * Sends the stored customer id with a null transaction id.
     */
    public void getPerfiosProcessPayload(DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .getPerfiosProcessPayload(new NetbankingRequestBody(mCustomerId, null))
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * txnId goes into the body next to the customer id, and the server's enquiry result comes back
     * through the callback.
     */
    public void getTransactionStatus(String txnId, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .getTransactionStatus(new NetbankingRequestBody(mCustomerId, txnId))
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * NetBankingLinkRequest fills in its own customer id from preferences in its constructor.
     */
    public void sendStatementUploadLink(DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .sendStatementUploadLink(mCustomerId, new NetBankingLinkRequest())
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void submitBankAccount(BankDetail bankDetail, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .submitBankAccount(mCustomerId, bankDetail)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

}
