/*
 * Sends IMPS requests by building an ImpsRestService from the inherited legacy rest client and
 * enqueuing the resulting Call. Every method therefore returns at once, and the outcome reaches
 * the given DomainCallback through a DomainCallbackAdapter. The customer id captured at
 * construction feeds the two customer-path endpoints, while the credit-line methods send only
 * their request body.
 */
package com.zalridex.belleria.app.libs.transaction.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;

import retrofit2.Call;

public class ImpsService extends MTService<ImpsTransaction> {

    /**
     * Read once from StoreManager in the constructor, so this instance never sees a customer id
     * stored later.
     */
    private String mCustomerId;
    public ImpsService(Context context) {
        super(context);
        mCustomerId = StoreManager.getInstance().getCustomerId();
    }

    @Deprecated
    public void create(ImpsTransaction transaction, DomainCallback callback, Object... params) {
        ImpsRestService impsRestService = getRestClientLegacy().createService(ImpsRestService.class);
        Call<ImpsTransaction> call = impsRestService.createTransaction(mCustomerId, transaction);
        call.enqueue(new DomainCallbackAdapter<ImpsTransaction>(callback));
    }

    public void createImpsRefNumber(CreditLineImpsInput transaction, DomainCallback callback) {
        ImpsRestService impsRestService = getRestClientLegacy().createService(ImpsRestService.class);
        Call<CreditLineImpsTransaction> call = impsRestService.createImpsRefNumber(transaction);
        call.enqueue(new DomainCallbackAdapter<CreditLineImpsTransaction>(callback));
    }

    public void createImpsTransaction(CreditLineImpsTransaction transaction, DomainCallback callback) {
        ImpsRestService impsRestService = getRestClientLegacy().createService(ImpsRestService.class);
        Call<CreditLineImpsTransaction> call = impsRestService.createTransaction(transaction);
        call.enqueue(new DomainCallbackAdapter<CreditLineImpsTransaction>(callback));
    }

    public void getImpsPgData(ImpsTransaction impsTransaction,
                              DomainCallback domainCallback,
                              Object... requestObjects) {
        // requestObjects must hold the EMI plan id as a String at index 0 and the amount as a
        // Double at index 1, e.g. getImpsPgData(t, cb, "P1", 2500.0). Passing 2500 without a
        // decimal boxes to Integer and fails this cast with ClassCastException. Fewer than two
        // items throws ArrayIndexOutOfBoundsException, and a null amount throws
        // NullPointerException when it is unboxed.
        String emiPlanId = (String) requestObjects[0];
        double amount = (Double) requestObjects[1];
        ImpsRestService impsRestService = getRestClientLegacy().createService(ImpsRestService.class);
        Call<ImpsTransaction> call = impsRestService.getImpsPgData(mCustomerId, emiPlanId, amount);
        call.enqueue(new DomainCallbackAdapter<ImpsTransaction>(domainCallback));
    }
}
