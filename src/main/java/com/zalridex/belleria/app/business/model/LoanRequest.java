package com.zalridex.belleria.app.business.model;

import android.graphics.Bitmap;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

import java.util.Date;

/**
 * Loan ask and consent state. lock stores a fixed copy in preferences, unlock clears it, and save
 * writes the working copy.
 */
public class LoanRequest implements Entity, Lockable {

    public int id;
    private double userAskAmount;
    private String loanRequirementReason;
    /**
     * otherReason and the banner bitmap are transient, so Gson leaves them out of serialized and
     * saved copies.
     */
    private transient String otherReason;
    /**
     * Consent flags and their times are public fields as well as behind accessors. The setters
     * change a flag and its date separately, and the dates stay null until set.
     */
    public boolean isTcAccepted;
    public Date tcAcceptedAt;
    public boolean isPrivacyPolicyAccepted;
    public Date privacyPolicyAcceptedAt;
    private transient Bitmap mBannerImageBitmap;

    public Bitmap getBannerImageBitmap() {
        return mBannerImageBitmap;
    }

    public boolean getIsPrivacyPolicyAccepted() {
        return isPrivacyPolicyAccepted;
    }

    public String getLoanRequirementReason() {
        return loanRequirementReason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public Date getPrivacyPolicyAcceptedAt() {
        return privacyPolicyAcceptedAt;
    }

    public boolean getTcAccepted() {
        return isTcAccepted;
    }

    public Date getTcAcceptedAt() {
        return tcAcceptedAt;
    }

    public double getUserAskAmount() {
        return userAskAmount;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setLoanRequest(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveLoanRequest(this);
    }

    public void setBannerImageBitmap(Bitmap bannerImageBitmap) {
        this.mBannerImageBitmap = bannerImageBitmap;
    }

    public void setIsPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
        isPrivacyPolicyAccepted = privacyPolicyAccepted;
    }

    public void setIsTcAccepted(boolean tcAccepted) {
        isTcAccepted = tcAccepted;
    }

    public void setLoanRequirementReason(String loanRequirementReason) {
        this.loanRequirementReason = loanRequirementReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setPrivacyPolicyAcceptedAt(Date privacyPolicyAcceptedAt) {
        this.privacyPolicyAcceptedAt = privacyPolicyAcceptedAt;
    }

    public void setTcAcceptedAt(Date tcAcceptedAt) {
        this.tcAcceptedAt = tcAcceptedAt;
    }

    public void setUserAskAmount(double userAskAmount) {
        this.userAskAmount = userAskAmount;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLoanRequest(null);
    }
}
