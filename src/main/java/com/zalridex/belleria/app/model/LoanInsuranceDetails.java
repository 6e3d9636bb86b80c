/*
 * Holds the insurance providers on offer and the name of the one opted for.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class LoanInsuranceDetails implements DomainModel {

    private ArrayList<LoanInsuranceProvider> availableProviders;

    /**
     * This class has no setter for this field; it is only read, through getInsuranceProviderOpted.
     */
    private String insuranceProviderOpted;

    public ArrayList<LoanInsuranceProvider> getAvailableProviders() {
        return availableProviders;
    }

    public String getInsuranceProviderOpted() {
        return insuranceProviderOpted;
    }

    public void setAvailableProviders(ArrayList<LoanInsuranceProvider> availableProviders) {
        this.availableProviders = availableProviders;
    }
}
