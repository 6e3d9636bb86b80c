package com.zalridex.belleria.app.model;

/**
 * Request body of the reapply and reroute calls. preferredLineType is left out when not set.
 */
public class ReapplyRequest {
    private String customerId;
    private String preferredLineType;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPreferredLineType(String preferredLineType) {
        this.preferredLineType = preferredLineType;
    }
}
