/*
 * Carries a statement's transaction list with summary figures: a count, an EMI-eligible
 * transaction count and a total debit amount.
 */
package com.zalridex.belleria.app.libs.transaction.v2.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

//statement list response model
public class AllStatementModel implements DomainModel {

    public int count;
    private int emiEligibleTxns;
    private double totalDebitAmt;
    private List<StatementDetailsModel> transactions;

    public int getCount() {
        return count;
    }

    public int getEmiEligibleTxns() {
        return emiEligibleTxns;
    }

    public double getTotalDebitAmt() {
        return totalDebitAmt;
    }

    public List<StatementDetailsModel> getTransactions() {
        return transactions;
    }

    /**
     * count is stored on its own and setTransactions doesn't change it, so callers keep the two in
     * step themselves.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setTransactions(List<StatementDetailsModel> transactions) {
        this.transactions = transactions;
    }
}
