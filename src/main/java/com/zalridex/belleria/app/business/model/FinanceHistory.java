package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

/**
 * Lending-history answers. lock keeps a fixed copy in preferences, save writes the working copy.
 * The Boolean wrappers stay null until set, so unboxing an unanswered getter throws.
 */
public class FinanceHistory implements Entity, Lockable {

    public static final double HIGHER_APPROVED_LIMIT = 212345.67;

    private Boolean isFinanceHistoryAvailable;

    /**
     * Stored under the JSON key "checkBounced", not under the field name.
     */
    @SerializedName("checkBounced")
    private Boolean chequeBounced;

    private Boolean applicationRejected;
    private Boolean loanTaken;
    private Boolean defaulted;
    private String loanRequirementReason;
    /**
     * Transient, so Gson leaves it out of serialized and saved copies.
     */
    private transient String otherReason;

    public Boolean getChequeBounced() {
        return chequeBounced;
    }

    public Boolean getDefaulted() {
        return defaulted;
    }

    public Boolean getLoanRejected() {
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
        MTApplication.getInstance().getPreferences().setFinanceHistory(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveFinanceHistory(this);
    }

    public void setChequeBounced(boolean isChequeBounced) {
        this.chequeBounced = isChequeBounced;
    }

    public void setDefaulted(boolean isDefaulted) {
        this.defaulted = isDefaulted;
    }

    public void setFinanceHistoryAvailable(boolean isFinanceHistoryAvailable) {
        this.isFinanceHistoryAvailable = isFinanceHistoryAvailable;
    }

    public void setLoanRejected(boolean isLoanRejected) {
        this.applicationRejected = isLoanRejected;
    }

    public void setLoanRequirementReason(String loanRequirementReason) {
        this.loanRequirementReason = loanRequirementReason;
    }

    public void setLoanTaken(boolean isLoanTaken) {
        this.loanTaken = isLoanTaken;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    @Override
    public void unlock() {
        // Passing null clears the locked copy; the cast pins the null to this class's parameter
        // type.
        MTApplication.getInstance().getPreferences().setFinanceHistory(null);
    }
}
