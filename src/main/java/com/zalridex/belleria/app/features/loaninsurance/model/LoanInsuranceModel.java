package com.zalridex.belleria.app.features.loaninsurance.model;

import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance;
import com.zalridex.belleria.app.model.LoanInsuranceProvider;

import java.io.Serializable;

/**
 * The loan insurance a fund transfer is taken with, as it is sent with the transfer: the
 * provider's name and premium rate.
 */
public class LoanInsuranceModel implements Serializable {

    private String providerName;
    private double premiumPercentage;

    public LoanInsuranceModel(String providerName, double premiumPercentage) {
        this.providerName = providerName;
        this.premiumPercentage = premiumPercentage;
    }

    /**
     * The insurance of the customer's first offered provider, or null when none is offered.
     */
    public static LoanInsuranceModel getAsApplicable() {
        LoanInsuranceProvider provider = LoanInsurance.getProvider();
        return provider == null ? null : new LoanInsuranceModel(provider.getProviderName(), provider.getPremiumPercentage());
    }
}
