/*
 * Holds a name and value pair of strings for one loan term. The id and loanApplyId fields have no
 * accessors here, so only the name and value can be read or set.
 */
package com.zalridex.belleria.app.libs.base.model.loan;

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
