/*
 * Enumerates loan statuses, each tied to the key string used when reading and printing it. forKey
 * resolves a string to a constant, and isApproved treats only APPROVED and SUCCESS as approved;
 * toString returns the key rather than the constant name.
 */
package com.zalridex.belleria.app.business.model;

import com.crashlytics.android.Crashlytics;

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
        setKey(key);
    }

    /**
     * Case-insensitive linear scan over values(); a null key, no match, or an exception caught and
     * logged to Crashlytics all return null.
     */
    public static LoanStatus forKey(String key) {
        if (key == null)
            return null;
        try {
            for (LoanStatus value : LoanStatus.values()) {
                if (key.equalsIgnoreCase(value.getKey())) {
                    return value;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public static boolean isApproved(LoanStatus loanStatus) {
        return loanStatus != null && (loanStatus == APPROVED || loanStatus == SUCCESS);
    }

    public String getKey() {
        return key;
    }

    /**
     * Enum constants are shared, so changing a key here changes forKey and toString for every
     * caller.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
