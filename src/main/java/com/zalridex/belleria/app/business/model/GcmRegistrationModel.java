package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

/**
 * Model class required for registering the GCM token.
 */

public class GcmRegistrationModel implements Entity {
    /**
     * Either value stays null until its setter runs; nothing here validates them.
     */
    private String customerId;
    private String regToken;


    public String getCustomerId() {
        return customerId;
    }

    public String getRegToken() {
        return regToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRegToken(String regToken) {
        this.regToken = regToken;
    }

}
