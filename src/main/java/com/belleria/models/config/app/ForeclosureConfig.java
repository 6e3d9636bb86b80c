/*
 * Groups the foreclosure reasons and the loan summary rows into one serializable value. The
 * getters return the stored list objects themselves, so callers that modify them change this
 * config, and both getters return null until the matching setter has been called.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.ArrayList;

public class ForeclosureConfig implements Serializable {

  private ArrayList<String> foreclosureReasonsList;

  private ArrayList<ForeclosureLoanSummaryItem> loanSummaryItemList;

  public ArrayList<String> getForeclosureReasonsList() {
    return foreclosureReasonsList;
  }

  public ArrayList<ForeclosureLoanSummaryItem> getLoanSummaryItemList() {
    return loanSummaryItemList;
  }

  public void setForeclosureReasonsList(
      ArrayList<String> foreclosureReasonsList) {
    this.foreclosureReasonsList = foreclosureReasonsList;
  }

  public void setLoanSummaryItemList(
      ArrayList<ForeclosureLoanSummaryItem> loanSummaryItemList) {
    this.loanSummaryItemList = loanSummaryItemList;
  }
}
