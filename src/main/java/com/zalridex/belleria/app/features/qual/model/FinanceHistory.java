/*
 * Records past-borrowing flags: whether a loan was taken or rejected, whether a cheque bounced,
 * whether there was a default and whether any finance history exists, plus the reason a loan is
 * needed. lock, save and unlock keep this object in, or clear it from, the application's
 * preferences.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

public class FinanceHistory implements DomainModel, Lockable {

    public static final double HIGHER_APPROVED_LIMIT = 212345.67;

    /**
     * Boxed Booleans stay null until set, so getters return null for an unset flag and unboxing
     * that result throws. The setters take a primitive boolean, so a flag is never null again once
     * set.
     */
    private Boolean applicationRejected;
    /**
     * JSON key is checkBounced, while the field, getter and setter use the cheque spelling.
     */
    @SerializedName(value = "checkBounced")
    private Boolean chequeBounced;
    private Boolean defaulted;
    /**
     * Has only a setter; Gson still writes the value once it is set.
     */
    private Boolean isFinanceHistoryAvailable;
    private String loanRequirementReason;
    private Boolean loanTaken;
    /**
     * transient, so Gson neither writes nor reads it; its value lives only in memory.
     */
    private transient String otherReason;

    public Boolean getChequeBounced() {
        return chequeBounced;
    }

    public Boolean getDefaulted() {
        return defaulted;
    }

    public Boolean getLoanRejected() {
        // applicationRejected is exposed under the loanRejected name.
        return applicationRejected;
    }

    public String getLoanRequirementReason() {
        return loanRequirementReason;
    }

    public Boolean getLoanTaken() {
        return loanTaken;
    }

    public String getOtherReason() {
        return otherReason;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setLockedFinanceHistory(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedFinanceHistory(this);
    }

    public void setChequeBounced(boolean chequeBounced) {
        this.chequeBounced = chequeBounced;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }

    public void setFinanceHistoryAvailable(boolean financeHistoryAvailable) {
        isFinanceHistoryAvailable = financeHistoryAvailable;
    }

    public void setLoanRejected(boolean loanRejected) {
        this.applicationRejected = loanRejected;
    }

    public void setLoanRequirementReason(String loanRequirementReason) {
        this.loanRequirementReason = loanRequirementReason;
    }

    public void setLoanTaken(boolean loanTaken) {
        this.loanTaken = loanTaken;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedFinanceHistory(null);
    }
}
