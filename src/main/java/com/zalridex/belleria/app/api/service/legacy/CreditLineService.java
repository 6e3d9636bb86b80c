package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.api.rest.legacy.CreditLineRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus;

/**
 * The customer's credit lines: their status changes, and the customer data (BigCookie) that holds
 * the lines, their limits and withdrawal restrictions.
 */
public class CreditLineService extends MTService<CreditLineStatus> {

    public CreditLineService(Context context) {
        super(context);
    }

    /**
     * Sends the lines' new status; the callback gets the customer's data (BigCookie). The first
     * argument is not used.
     */
    public void saveCreditLineStatus(Object unused, DomainCallback callback, CreditLineStatus creditLineStatus) {
        getRestClientLegacy().createService(CreditLineRestService.class)
                .saveCreditLineStatus(creditLineStatus).enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void getCreditLineInfo(DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .getBigCookie(null).enqueue(new DomainCallbackAdapter<>(callback));
    }
}
