/*
 * Read-only partial-payment settings: flags for custom partial EMI and other-charges payments,
 * plus their minimum amounts. The amounts are stored as strings, so callers must parse them.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class PartialPaymentConfig {

  private String minimumCustomEmiAmount;
  private String minimumCustomOtherChargesAmount;
  private boolean partialEmiPaymentAllowed;
  private boolean partialOtherChargesPaymentAllowed;

  public String getMinimumCustomEmiAmount() {
    return minimumCustomEmiAmount;
  }

  public String getMinimumCustomOtherChargesAmount() {
    return minimumCustomOtherChargesAmount;
  }

  public boolean isPartialEmiPaymentAllowed() {
    return partialEmiPaymentAllowed;
  }

  public boolean isPartialOtherChargesPaymentAllowed() {
    return partialOtherChargesPaymentAllowed;
  }
}
