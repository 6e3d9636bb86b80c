package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionDisbursal;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.api.ImpsRestService;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;

/**
 * The fund-transfer calls of {@link com.zalridex.belleria.app.libs.transaction.api.ImpsService}
 * with the EMI estimate, the loan's APR and UPI payments from the line.
 */
public class ImpsService extends com.zalridex.belleria.app.libs.transaction.api.ImpsService {

    public ImpsService(Context context) {
        super(context);
    }

    /**
     * The amortization schedule (a CreditLineImpsTransaction) for the amount, rate and tenure set
     * on the transaction.
     */
    public void getEmiEstimate(CreditLineImpsTransaction transaction, DomainCallback callback) {
        getRestClientLegacy().createService(com.zalridex.belleria.app.api.rest.legacy.ImpsRestService.class)
                .getEmiEstimate(transaction).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The APR (AprResponseModel) of the plan and amount of the input.
     */
    public void evaluateLoan(CreditLineImpsInput input, DomainCallback callback) {
        getRestClientLegacy().createService(ImpsRestService.class)
                .evaluateLoan(input).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * Pays a UPI request from the line; the callback gets the UpiTransaction.
     */
    public void disburseUpiTransaction(UpiTransactionDisbursal disbursal, DomainCallback callback) {
        getRestClientLegacy().createService(ImpsRestService.class)
                .disburseUpiTransaction(disbursal).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The older transfer, with the customer id in the path: the same call as create.
     */
    public void createImpsTransactionLegacy(ImpsTransaction transaction, DomainCallback callback) {
        create(transaction, callback);
    }
}
