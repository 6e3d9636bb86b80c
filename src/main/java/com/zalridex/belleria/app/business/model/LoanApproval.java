package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class LoanApproval implements Entity, Lockable {

    private boolean loanAccepted;

    /**
     * Null means no amount was chosen.
     */
    private Double selectedAmount;

    public LoanApproval() {

    }

    public LoanApproval(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
        // Accepting or declining without an amount leaves selectedAmount null.
        this.selectedAmount = null;
    }

    public LoanApproval(boolean loanAccepted, double selectedAmount) {
        this.loanAccepted = loanAccepted;
        this.selectedAmount = selectedAmount;
    }

    /**
     * Returns 0.0 when no amount is set; hasSelectedAmount tells an unset amount from zero.
     */
    public double getSelectedAmount() {
        return selectedAmount == null ? 0.0 : selectedAmount.doubleValue();
    }

    public boolean hasSelectedAmount() {
        return selectedAmount != null;
    }

    public boolean isLoanAccepted() {
        return loanAccepted;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setLoanApproval(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveLoanApproval(this);
    }

    public void setLoanAccepted(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
    }

    public void setSelectedAmount(double selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    @Override
    public void unlock() {
        // Passing null clears the locked copy.
        MTApplication.getInstance().getPreferences().setLoanApproval(null);
    }
}
