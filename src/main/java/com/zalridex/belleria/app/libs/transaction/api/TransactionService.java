/*
 * Wraps TransactionRestService for callers that work with DomainCallback. Each public method
 * creates the service from the inherited legacy rest client, asks it for a Call and enqueues that
 * Call with a DomainCallbackAdapter around the caller's callback. The calls are asynchronous, so
 * the methods return before any response arrives and results come only through the callback. No
 * state is kept between calls, and the customer id for billing info comes from the caller rather
 * than from StoreManager.
 */
package com.zalridex.belleria.app.libs.transaction.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.libs.transaction.model.CMEmiList;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;

import retrofit2.Call;

public class TransactionService extends MTService<CMTransaction> {
    public TransactionService(Context context) {
        super(context);
    }

    public void tagTransaction(TransactionTag transactionTag,
                               DomainCallback domainCallback) {
        // A new proxy is created for each request from the legacy client, so each method stands
        // alone and the methods can be called in any order.
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<TransactionTag> call = restService.tagTransaction(transactionTag);
        call.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * customerId is placed into the URL path segment, which Retrofit percent-encodes.
     */
    public void getBillingInfo(String customerId, DomainCallback domainCallback) {
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<BillingInfo> call = restService.getBillingInfo(customerId);
        call.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    public void getEmiList(DomainCallback domainCallback) {
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<CMEmiList> call = restService.getEmiList();
        call.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    public void getTransactionDetails(CMTransaction cmTransaction,
                                      DomainCallback domainCallback) {
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<CreditLineImpsTransaction> call = restService.getTransactionDetails(cmTransaction);
        // Posts the whole CMTransaction as the lookup, and the reply is parsed as a
        // CreditLineImpsTransaction rather than a CMTransaction, so the callback receives that
        // type.
        call.enqueue(new DomainCallbackAdapter<CreditLineImpsTransaction>(domainCallback));
    }

    public void getTransactionList(DomainCallback domainCallback) {
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<CMTransactionList> call = restService.getTransactionList();
        call.enqueue(new DomainCallbackAdapter<CMTransactionList>(domainCallback));
    }

    public void createTransaction(CMTransaction.CMTransactionPostData transactionPostData,
                                  DomainCallback domainCallback) {
        TransactionRestService restService = getRestClientLegacy().createService(TransactionRestService.class);
        Call<CMTransaction> call = restService.createTransaction(transactionPostData);
        call.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }
}
