/*
 * Holds one named loan term and its string value, the pairs that
 * LoanResponse.getValueForLoanTermKey searches by name.
 */
package com.zalridex.belleria.app.business.model;

public class LoanTerm {

    private int id;
    private int loanApplyId;
    private String termName;
    private String termValue;

    public String getTermName() {
        return termName;
    }

    public String getTermValue() {
        return termValue;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setTermValue(String termValue) {
        this.termValue = termValue;
    }
}
