/*
 * Enumerates loan application outcomes, each carrying a string key that toString returns and
 * forKey matches without regard to case; isApproved treats APPROVED and SUCCESS as approved. The
 * key is held in a mutable field that the constructor sets through setKey.
 */
package com.belleria.models.loanapply;

public enum LoanStatus {

    APPLIED("Applied"),
    PENDING("Pending"),
    APPROVED("Approved"),
    SUCCESS("Success"),
    REJECTED("Rejected"),
    NO_HIT("NoHit"),
    SERVICE_ERROR("ServiceError"),
    INTERNAL_ERROR("InternalError"),
    NO_RESPONSE("NoResponse"),
    VALIDATION_FAILED("ValidationFailed"),
    RETRY("Retry"),
    SERVICE_DOWN("ServiceDown"),
    SCHEDULED_SERVICE_DOWN("ScheduledServiceDown"),
    ON_HOLD("OnHold"),
    THROTTLED("Throttled"),
    TELE_PD_NEGATIVE("TelePdNegative"),
    UNKNOWN_ERROR("UnknownError");

    private String key;

    LoanStatus(String key) {
        this.setKey(key);
    }

    /**
     * Scans values() in declaration order and returns the first match, so "nohit" yields NO_HIT; a
     * null key or an unmatched key gives null.
     */
    public static LoanStatus forKey(String key) {
        if (key == null) return null;
        try {
            for (LoanStatus val : LoanStatus.values())
                if (key.equalsIgnoreCase(val.getKey())) return val;
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * A null status gives false instead of throwing.
     */
    public static boolean isApproved(LoanStatus loanStatus) {
        return loanStatus != null && (loanStatus == APPROVED || loanStatus == SUCCESS);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
