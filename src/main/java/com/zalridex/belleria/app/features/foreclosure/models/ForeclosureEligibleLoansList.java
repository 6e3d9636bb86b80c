/*
 * Wraps a list of loans eligible for foreclosure, together with an error message, as a
 * DomainModel.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class ForeclosureEligibleLoansList implements DomainModel {
    private String errorMessage;
    private ArrayList<ForeclosureEligibleLoanModel> loans;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The getter is named getLoanList, while the field and setter use "loans". Code that binds by
     * property name sees two different names.
     */
    public ArrayList<ForeclosureEligibleLoanModel> getLoanList() {
        return loans;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoans(ArrayList<ForeclosureEligibleLoanModel> loans) {
        this.loans = loans;
    }
}
