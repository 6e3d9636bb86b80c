/*
 * Request body for a foreclosure summary, carrying the loans the user selected, an expected
 * closure date and free-text feedback.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class ForeclosureSummaryRequestBody implements DomainModel {
    /**
     * The date is kept as an opaque string, and no format is checked here.
     */
    private String dateOfExpectedClosure;
    private String feedback;
    private ArrayList<SelectedLoansModel> selectedLoans;

    public String getDateOfExpectedClosure() {
        return dateOfExpectedClosure;
    }

    public String getFeedback() {
        return feedback;
    }

    public ArrayList<SelectedLoansModel> getSelectedLoans() {
        return selectedLoans;
    }

    public void setDateOfExpectedClosure(String dateOfExpectedClosure) {
        this.dateOfExpectedClosure = dateOfExpectedClosure;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setSelectedLoans(ArrayList<SelectedLoansModel> selectedLoans) {
        this.selectedLoans = selectedLoans;
    }
}
