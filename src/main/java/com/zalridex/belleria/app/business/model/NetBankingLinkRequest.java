/*
 * Request whose customer external id is filled from the application preferences when the object is
 * constructed.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.application.MTApplication;

public class NetBankingLinkRequest implements Entity {
    public String customerExternalId;

    /**
     * Reads the customer id stored at construction time, so the application instance must already
     * be available; a later change to the stored id does not reach an existing request.
     */
    public NetBankingLinkRequest() {
        setCustomerExternalId(MTApplication.getInstance().getPreferences().getCustomerId());
    }

    public String getCustomerExternalId() {
        return customerExternalId;
    }

    public void setCustomerExternalId(String customerExternalId) {
        this.customerExternalId = customerExternalId;
    }
}
