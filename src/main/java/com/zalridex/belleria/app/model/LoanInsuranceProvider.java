/*
 * Describes one insurance provider offer: a percentage, a provider name and a terms link, read
 * from the JSON keys roi, provider and tncUrl.
 */
package com.zalridex.belleria.app.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class LoanInsuranceProvider implements DomainModel {

    /**
     * Holds a provider-name constant as a plain String, so any match against providerName must use
     * equals and exact case.
     */
    public static class Provider {
        public static final String ACKO = "ACKO";
    }

    @SerializedName("roi")
    private double premiumPercentage;

    @SerializedName("provider")
    private String providerName;

    private String tncUrl;

    public double getPremiumPercentage() {
        return premiumPercentage;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public void setPremiumPercentage(double premiumPercentage) {
        this.premiumPercentage = premiumPercentage;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }
}
