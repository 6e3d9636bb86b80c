/*
 * Starts beneficiary and penny-drop requests asynchronously for callers. Every method builds a
 * RestProvider from the legacy REST client, enqueues the request and hands the outcome to the
 * caller's DomainCallback through DomainCallbackAdapter. create and get scope their requests with
 * the customer id captured when the service was built.
 */
package com.zalridex.belleria.app.features.beneficiary.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.model.Penny;

public class BankInfoService extends AppService<BankInfo> {
    /**
     * Read once at construction, so a customer id saved to preferences afterwards is not seen by
     * this instance.
     */
    private String mCustomerId = MTApplication.getInstance().getPreferences().getCustomerId();

    public BankInfoService(Context context) {
        super(context);
    }

    public void getPennyDropStatus(DomainCallback domainCallback) {
        getRestClientLegacy().createService(RestProvider.class)
                .getPennyDropStatus().enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Posts to a path without the customer id, unlike create, which puts mCustomerId in the path.
     */
    public void saveBeneficiary(BankInfo bankInfo, DomainCallback domainCallback) {
        getRestClientLegacy().createService(RestProvider.class)
                .createBankInfo(bankInfo).enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    public void verifyPennyDrop(Penny penny, DomainCallback pennyDomainCallback) {
        getRestClientLegacy().createService(RestProvider.class)
                .verifyPennyDrop(penny).enqueue(new DomainCallbackAdapter<>(pennyDomainCallback));
    }

    @Override
    public void create(BankInfo bankInfo, final DomainCallback callback, Object... params) {
        // The first extra argument is cast to String and sent as the reason. With no extra
        // arguments an empty string is sent, and a non-String first argument throws
        // ClassCastException.
        String reason = (params != null && params.length > 0) ? (String) (params[0]) : "";
        getRestClientLegacy().createService(RestProvider.class)
                .createBankInfo(mCustomerId, bankInfo, reason).enqueue(new DomainCallbackAdapter<>(callback));
    }

    @Override
    public void update(BankInfo entity, DomainCallback callback, Object... params) {

    }

    @Override
    public void get(BankInfo entity, final DomainCallback callback, Object... params) {

        getRestClientLegacy().createService(RestProvider.class)
                .getBankInfo(mCustomerId).enqueue(new DomainCallbackAdapter<>(callback));
    }
}
