/*
 * Holds the foreclosure reason strings and the loan summary item models as lists, with no logic of
 * its own.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureLoanSummaryModel;

import java.util.ArrayList;

public class ForeclosureConfig {
    private ArrayList<String> foreclosureReasonsList;
    private ArrayList<ForeclosureLoanSummaryModel> loanSummaryItemList;

    /**
     * The getters return the stored lists themselves, so a caller's changes show up in this
     * config; both lists are null until set.
     */
    public ArrayList<String> getForeclosureReasonsList() {
        return foreclosureReasonsList;
    }

    public ArrayList<ForeclosureLoanSummaryModel> getLoanSummaryItemList() {
        return loanSummaryItemList;
    }

    public void setForeclosureReasonsList(ArrayList<String> foreclosureReasonsList) {
        this.foreclosureReasonsList = foreclosureReasonsList;
    }

    public void setLoanSummaryItemList(ArrayList<ForeclosureLoanSummaryModel> loanSummaryItemList) {
        this.loanSummaryItemList = loanSummaryItemList;
    }
}
