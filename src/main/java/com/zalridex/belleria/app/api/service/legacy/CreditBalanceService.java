package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.CreditBalanceRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.CreditBalance;

/**
 * The credit balance (CreditBalance) of the older credit-line dashboard and fund transfer. The
 * first argument of each call is not used.
 */
public class CreditBalanceService extends MTService<CreditBalance> {

    public CreditBalanceService(Context context) {
        super(context);
    }

    public void getCreditBalance(Object unused, DomainCallback callback) {
        getRestClientLegacy().createService(CreditBalanceRestService.class)
                .getCreditBalance().enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The same balance: its withdrawal terms are what an EMI conversion is calculated from.
     */
    public void getEmiCalculationData(Object unused, DomainCallback callback) {
        getCreditBalance(unused, callback);
    }
}
