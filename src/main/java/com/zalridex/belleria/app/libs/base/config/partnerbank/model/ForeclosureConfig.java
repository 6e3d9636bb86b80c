/*
 * Holds foreclosure settings: whether single and multi-loan foreclosure are allowed, a charge
 * rate, a retry period, a NOC link and a Razorpay-failure flag, all read through accessors.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class ForeclosureConfig {

  private boolean foreclosureAllowed;
  /**
   * Kept as a double with no range check here; the shown code does not fix whether it is a
   * fraction or a percentage, so check callers before changing the scale.
   */
  private double foreclosureChargeRate;
  private int foreclosureRetryPeriod;
  private boolean multiLoanForeclosureAllowed;
  private String partnerNocLink;
  private boolean processRazorpayFailure;

  public double getForeclosureChargeRate() {
    return foreclosureChargeRate;
  }

  public int getForeclosureRetryPeriod() {
    return foreclosureRetryPeriod;
  }

  public String getPartnerNocLink() {
    return partnerNocLink;
  }

  public boolean isForeclosureAllowed() {
    return foreclosureAllowed;
  }

  public boolean isMultiLoanForeclosureAllowed() {
    return multiLoanForeclosureAllowed;
  }

  /**
   * This boolean accessor has no "is" prefix, so a search for isProcessRazorpayFailure will not
   * find it.
   */
  public boolean processRazorpayFailure() {
    return processRazorpayFailure;
  }

  public void setForeclosureChargeRate(double foreclosureChargeRate) {
    this.foreclosureChargeRate = foreclosureChargeRate;
  }

  public void setForeclosureRetryPeriod(int foreclosureRetryPeriod) {
    this.foreclosureRetryPeriod = foreclosureRetryPeriod;
  }

  public void setPartnerNocLink(String partnerNocLink) {
    this.partnerNocLink = partnerNocLink;
  }
}
