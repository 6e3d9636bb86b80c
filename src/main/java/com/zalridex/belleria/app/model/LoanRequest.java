/*
 * Holds a loan application in progress: the amount asked, a reason, consent flags with timestamps
 * and an optional banner bitmap. Through Lockable it stores itself in the app preferences in two
 * separate slots. save writes the saved request and lock writes the locked request. unlock writes
 * null to the locked slot only.
 */
package com.zalridex.belleria.app.model;

import android.graphics.Bitmap;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

import java.util.Date;

@SuppressWarnings({"Deprecation", "RedundantSuppression"})
public class LoanRequest implements DomainModel, Lockable {

    // Transient, so Java serialization and Gson with default settings leave the bitmap out; it
    // exists only in memory.
    private transient Bitmap mBannerImageBitmap;

    // These fields are public as well as having accessors, so they can change without a setter.
    // Each flag and its timestamp are set independently, and nothing keeps them in step.
    public boolean isPrivacyPolicyAccepted;
    public boolean isTcAccepted;
    public Date privacyPolicyAcceptedAt;
    public Date tcAcceptedAt;
    public int id;

    private double userAskAmount;
    private String loanRequirementReason;

    // Also transient, so the same default serialization drops it while loanRequirementReason is
    // kept.
    @SuppressWarnings({"unused", "RedundantSuppression"})
    private transient String otherReason;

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
        MTApplication.getInstance().getPreferences().setLockedLoanRequest(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedLoanRequest(this);
    }

    public void setBannerImageBitmap(Bitmap bitmap) {
        mBannerImageBitmap = bitmap;
    }

    public void setIsPrivacyPolicyAccepted(boolean isAccepted) {
        this.isPrivacyPolicyAccepted = isAccepted;
    }

    public void setIsTcAccepted(boolean isAccepted) {
        this.isTcAccepted = isAccepted;
    }

    public void setLoanRequirementReason(String reason) {
        loanRequirementReason = reason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setPrivacyPolicyAcceptedAt(Date date) {
        privacyPolicyAcceptedAt = date;
    }

    public void setTcAcceptedAt(Date date) {
        tcAcceptedAt = date;
    }

    public void setUserAskAmount(double askAmount) {
        userAskAmount = askAmount;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedLoanRequest(null);
    }
}
