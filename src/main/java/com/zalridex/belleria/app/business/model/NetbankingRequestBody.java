package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

/**
 * Body of the net-banking payload and status requests: the customer and the bank chosen.
 */
public class NetbankingRequestBody implements Entity {
    private String customerId;
    private String bankName;

    public NetbankingRequestBody(String customerId, String bankName) {
        this.customerId = customerId;
        this.bankName = bankName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getBankName() {
        return bankName;
    }
}
