/*
 * Holds the outcome of one credit limit increase as a DomainModel: the limit before and after, a
 * status string and a consent string, each read and written through a plain getter and setter.
 */
package com.zalridex.belleria.app.features.limitincrease;

import com.zalridex.common.framework.model.DomainModel;

public class CreditLimitIncreaseModel implements DomainModel {

  /**
   * Allowed status values; as a plain annotation it only marks the field and setter, so the setter
   * still stores any string it receives.
   */
  public @interface CreditLimitIncreaseStatus {
    String LIMIT_ENHANCED = "LIMIT_ENHANCED";

    String OFFER_ACCEPTED = "OFFER_ACCEPTED";

    String PENDING_APPROVAL = "PENDING_APPROVAL";

    String LIMIT_INCREASE_FAILED = "LIMIT_INCREASE_FAILED";
  }

  /**
   * Allowed consent values, used to mark the consent field and its setter.
   */
  public @interface CreditLimitIncreaseConsent {
    String YES = "YES";

    String NO = "NO";
  }

  private double oldLimit;

  private double newLimit;

  @CreditLimitIncreaseStatus
  private String status;

  @CreditLimitIncreaseConsent private String consent;

  public String getConsent() {
    return consent;
  }

  public double getNewLimit() {
    return newLimit;
  }

  public double getOldLimit() {
    return oldLimit;
  }

  public String getStatus() {
    return status;
  }

  public void setConsent(@CreditLimitIncreaseConsent String consent) {
    this.consent = consent;
  }

  public void setNewLimit(double newLimit) {
    this.newLimit = newLimit;
  }

  public void setOldLimit(double oldLimit) {
    this.oldLimit = oldLimit;
  }

  public void setStatus(@CreditLimitIncreaseStatus String status) {
    this.status = status;
  }
}
