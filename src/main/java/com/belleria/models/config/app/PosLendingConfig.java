/*
 * Holds point-of-sale lending settings: lender names, merchants enabled in every city, and
 * per-merchant details in MerchantConfig. The lists are returned as stored. Only merchants has a
 * setter.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.List;

public class PosLendingConfig implements Serializable {

  /**
   * The entry format of this list is not defined here. It is returned as stored, with no setter.
   */
  private List<String> merchantsEnabledForAllCities;

  private List<String> lenders;

  private List<MerchantConfig> merchants;

  public List<String> getLenders() {
    return lenders;
  }

  public List<MerchantConfig> getMerchants() {
    return merchants;
  }

  public List<String> getMerchantsEnabledForAllCities() {
    return merchantsEnabledForAllCities;
  }

  public void setMerchants(List<MerchantConfig> merchants) {
    this.merchants = merchants;
  }

  /**
   * Describes one merchant by its type, code, name and partner logo string, all without checks.
   */
  public static class MerchantConfig implements Serializable {

    private String merchantType;
    private String merchantCode;
    private String merchantName;
    private String merchantPartnerLogo;

    public String getMerchantCode() {
      return merchantCode;
    }

    public String getMerchantName() {
      return merchantName;
    }

    public String getMerchantPartnerLogo() {
      return merchantPartnerLogo;
    }

    public String getMerchantType() {
      return merchantType;
    }

    public void setMerchantCode(String merchantCode) {
      this.merchantCode = merchantCode;
    }

    public void setMerchantName(String merchantName) {
      this.merchantName = merchantName;
    }

    public void setMerchantPartnerLogo(String merchantPartnerLogo) {
      this.merchantPartnerLogo = merchantPartnerLogo;
    }

    public void setMerchantType(String merchantType) {
      this.merchantType = merchantType;
    }

    /**
     * Lower-case merchantType values, as string constants. setMerchantType accepts any string,
     * including ones not listed here.
     */
    public static final class MerchantType {

      public static final String EDUCATION = "education";
      public static final String HEALTHCARE = "healthcare";
      public static final String VEHICLE = "vehicle";
    }
  }
}
