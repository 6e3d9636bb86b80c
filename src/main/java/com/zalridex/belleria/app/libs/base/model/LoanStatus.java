/*
 * Lists the outcomes a loan application can report, each paired with the string key used in data.
 * forKey turns a key back into a constant, and isApproved groups the two outcomes that count as
 * approved.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public enum LoanStatus {
  
  APPLIED("Applied"), PENDING("Pending"), APPROVED("Approved"), SUCCESS("Success"),
  REJECTED("Rejected"), NO_HIT("NoHit"), SERVICE_ERROR("ServiceError"), INTERNAL_ERROR("InternalError"),
  NO_RESPONSE("NoResponse"), VALIDATION_FAILED("ValidationFailed"), RETRY("Retry"),
  SERVICE_DOWN("ServiceDown"), SCHEDULED_SERVICE_DOWN("ScheduledServiceDown"), ON_HOLD("OnHold"),
  THROTTLED("Throttled"), TELE_PD_NEGATIVE("TelePdNegative"), UNKNOWN_ERROR("UnknownError");
  private String key;
  
  LoanStatus(final String key) {
    this.setKey(key);
  }
  
  /**
   * Matches keys ignoring case, so "nohit" resolves to NO_HIT. A null or unknown key returns null.
   * An exception during the scan is recorded to Crashlytics and also gives null.
   */
  public static LoanStatus forKey(final String key) {
    LoanStatus[] enums;
    try {
      if (key == null) {
        return null;
      }
      enums = LoanStatus.values();
      for (final LoanStatus entry : enums) {
        if ((key.equalsIgnoreCase(entry.getKey()))) {
          return entry;
        }
      }
    } catch (final Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    return null;
  }
  
  /**
   * Only APPROVED and SUCCESS count as approved. Null and all other statuses return false.
   */
  public static boolean isApproved(final LoanStatus loanStatus) {
    if ((loanStatus != null) && ((loanStatus == APPROVED) || (loanStatus == SUCCESS))) {
      return true;
    } else {
      return false;
    }
  }
  
  public String getKey() {
    return this.key;
  }
  
  public void setKey(final String key) {
    this.key = key;
  }
  
  @Override
  public String toString() {
    return getKey();
  }
}
