/*
 * Holds a user's bank account details together with the verification outcome, the remaining
 * penny-drop and beneficiary attempts and the mandate setup state, and formats the account number
 * for display. It persists itself through the app's preferences, using two separate slots for
 * saved and locked copies. The status and mandateSetupStatus strings are meant to hold constants
 * from the nested Status and MandateStatus groups.
 */
package com.zalridex.belleria.app.libs.base.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

public class BankInfo implements DomainModel, Lockable {

    private boolean verified;
    private String reason;

    /**
     * {@link Status}
     */
    @Status
    private String status;
    private String bankName;
    /**
     * Attempt counters are plain ints and read 0 until set.
     */
    private int pennyDropVerificationLeft;
    private String accountNumber;
    private int beneficiaryAttemptsLeft;
    private String ifsc;

    /**
     * {@link MandateStatus}
     */
    @MandateStatus
    private String mandateSetupStatus;

    private String supportedDigitalMandate;
    private boolean emandateEligible;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBeneficiaryAttemptsLeft() {
        return beneficiaryAttemptsLeft;
    }

    public String getIfsc() {
        return ifsc;
    }

    @MandateStatus
    public String getMandateSetupStatus() {
        return mandateSetupStatus;
    }

    public String getMaskedAccountNumber() {
        // Null, empty or values under four characters come back unchanged; otherwise the result is
        // "xx" plus the last four, e.g. "123456789" gives "xx6789".
        if (TextUtils.isEmpty(accountNumber) || accountNumber.length() < 4) {
            return accountNumber;
        }

        return "xx".concat(accountNumber.substring(accountNumber.length() - 4));
    }

    /**
     * @return Obfuscated account number
     */
    public String getObfuscatedAccountNumber() {
        // Same short-input rule as getMaskedAccountNumber; a number of exactly four characters
        // comes back whole, since no x is written.
        if (TextUtils.isEmpty(accountNumber) || accountNumber.length() < 4) {
            return accountNumber;
        }

        StringBuilder sb = new StringBuilder();
        char[] characters = accountNumber.toCharArray();
        // Every character before the last four becomes 'x', with a space after each fourth x;
        // "123456789012" gives "xxxx xxxx 9012" and "123456789" gives "xxxx x6789".
        for (int i = 0; i < characters.length - 4; i++) {
            sb.append('x');
            if ((i + 1) % 4 == 0) {
                sb.append(' ');
            }
        }
        for (int i = characters.length - 4; i < characters.length; i++) {
            sb.append(characters[i]);
        }

        return sb.toString();
    }

    public int getPennyDropVerificationLeft() {
        return pennyDropVerificationLeft;
    }

    public String getReason() {
        return reason;
    }

    @Status
    public String getStatus() {
        return status;
    }

    public String getSupportedDigitalMandate() {
        return supportedDigitalMandate;
    }

    public boolean isEmandateEligible() {
        return emandateEligible;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public void lock() {
        // Stores this object in the locked slot; the saved slot written by save is left as it is.
        MTApplication.getInstance().getPreferences().setLockedBankInfo(this);
    }

    @Override
    public void save() {
        // Writes to the saved slot, which lock and unlock do not touch.
        MTApplication.getInstance().getPreferences().setSavedBankInfo(this);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryAttemptsLeft(int beneficiaryAttemptsLeft) {
        this.beneficiaryAttemptsLeft = beneficiaryAttemptsLeft;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setPennyDropVerificationLeft(int pennyDropVerificationLeft) {
        this.pennyDropVerificationLeft = pennyDropVerificationLeft;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(@Status String status) {
        this.status = status;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void unlock() {
        // Clears only the locked slot by writing null there; a copy stored by save stays.
        MTApplication.getInstance().getPreferences().setLockedBankInfo(null);
    }

    /**
     * Each constant in this group, and in MandateStatus, equals its own name, so a stored string
     * can be compared directly against them.
     */
    public @interface Status {
        String SUCCESS = "SUCCESS";
        String EXPIRED = "EXPIRED";
        String REQUERY_DEAD = "REQUERY_DEAD";
        String FAILED = "FAILED";
        String SYSTEM_FAILURE = "SYSTEM_FAILURE";
    }

    public @interface MandateStatus {
        String BLOCKED = "BLOCKED";
        String NA = "NA";
        String BD_PENDING = "BD_PENDING";
        String DOCUMENT_REVIEW = "DOCUMENT_REVIEW";
        String NACH_PICKUP_PENDING = "NACH_PICKUP_PENDING";
        String NACH_DOCUMENT_REVIEW = "NACH_DOCUMENT_REVIEW";
        String FINOPS_REVIEW = "FINOPS_REVIEW";
        String VERIFIED = "VERIFIED";
        String REJECTED = "REJECTED";
        String MANDATE_PENDING_EMANDATE_ELIGIBLE = "MANDATE_PENDING_EMANDATE_ELIGIBLE";
        String MANDATE_PENDING_EMANDATE_COMPLETED = "MANDATE_PENDING_EMANDATE_COMPLETED";
        String PICKUP_PENDING_EMANDATE_ELIGIBLE = "PICKUP_PENDING_EMANDATE_ELIGIBLE";
        String PICKUP_PENDING_EMANDATE_COMPLETED = "PICKUP_PENDING_EMANDATE_COMPLETED";
        String PENNY_DROP_REVIEW_EMANDATE_COMPLETED = "PENNY_DROP_REVIEW_EMANDATE_COMPLETED";
        String PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE = "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE";
        String EMANDATE_DOCUMENT_REVIEW = "EMANDATE_DOCUMENT_REVIEW";
        String PENNY_DROP_REVIEW = "PENNY_DROP_REVIEW";
        String EMANDATE_CX_ATN_PENDING = "EMANDATE_CX_ATN_PENDING";
        String CX_ACTION_PENDING = "CX_ACTION_PENDING";
    }
}
