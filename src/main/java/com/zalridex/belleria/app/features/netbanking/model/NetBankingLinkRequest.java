/*
 * Request body for sending a statement upload link. The constructor fills customerExternalId from
 * the stored customer id, so a new instance is ready to send without further setup.
 */
package com.zalridex.belleria.app.features.netbanking.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;

public class NetBankingLinkRequest implements DomainModel {

    public String customerExternalId;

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
