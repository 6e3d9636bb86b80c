/*
 * Records whether a loan was accepted, plus an optional chosen amount. The lock and save methods
 * each store this object in the application preferences under a separate locked slot and saved
 * slot. The unlock method clears only the locked slot.
 */
package com.zalridex.belleria.app.libs.base.model.loan;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

public class LoanApproval implements DomainModel, Lockable {

    private boolean loanAccepted;
    private Double selectedAmount;

    public LoanApproval() {
    }

    public LoanApproval(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
        // Null marks that no amount was chosen, which hasSelectedAmount reports as false.
        this.selectedAmount = null;
    }

    public LoanApproval(boolean loanAccepted, double selectedAmount) {
        this.loanAccepted = loanAccepted;
        this.selectedAmount = selectedAmount;
    }

    public double getSelectedAmount() {
        // A null amount reads as 0; hasSelectedAmount tells "not chosen" from an explicit 0.
        return selectedAmount == null ? 0 : selectedAmount;
    }

    public boolean hasSelectedAmount() {
        return selectedAmount != null;
    }

    public boolean isLoanAccepted() {
        return loanAccepted;
    }

    @Override
    public void lock() {
        // The same instance is stored, not a copy taken here, so later setter calls affect
        // whatever the preferences hold if they keep the reference.
        MTApplication.getInstance().getPreferences().setLockedLoanApproval(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedLoanApproval(this);
    }

    public void setLoanAccepted(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
    }

    /**
     * Any value, including 0, makes hasSelectedAmount true from this point on.
     */
    public void setSelectedAmount(double selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    @Override
    public void unlock() {
        // Clears the locked slot only; any saved approval stays in place.
        MTApplication.getInstance().getPreferences().setLockedLoanApproval(null);
    }
}
