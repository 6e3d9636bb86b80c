/*
 * Describes an application: its source, its type, several Aadhaar-related flags stored as strings,
 * the preferred line type and a list of products with prices and down payments. Most members only
 * store values. The two pieces of logic are the payable amount for each product and a check that
 * matches the application source against merchant codes. That check reads the global
 * ConfigurationManager configuration on every call.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class ApplicationModel implements DomainModel {

  @SerializedName("aadhaarUsageConsentOn")
  private String aadhaarUsageConsentDate;
  @SerializedName("appSource")
  private String applicationSource;
  /**
   * Fields without the annotation use their own names as JSON keys, so renaming them changes the
   * key.
   */
  private String applicationType;
  @SerializedName("hasAadhaarLnkdMobile")
  private String hasAadhaarLinkedMobile;
  @SerializedName("isCurrAddrAadhaarLnkdAddr")
  private String isCurrentAddressAadhaarLinkedAddress;
  private String partnerTncAgreedOn;
  private String preferredLineType;
  /**
   * Stored and returned by reference, and null until it is set.
   */
  private ArrayList<ProductDetails> products;

  /**
   * One product line of the application, with price, down payment, plan and merchant fields, all
   * amounts held as doubles.
   */
  public static class ProductDetails implements DomainModel {

    private double downpaymentAmount;
    private double downpaymentPercent;
    private String merchantCode;
    private String planId;
    private String productDescription;
    private String productId;
    private double productPrice;
    private int quantity;

    /**
     * Price minus down payment, floored at zero. A price of 1000 with 250 down gives 750, and 1200
     * down gives 0. Quantity and downpaymentPercent take no part.
     */
    public double getAmountPayable() {
      return Math.max(this.productPrice - this.downpaymentAmount, 0.0d);
    }

    public double getDownpaymentAmount() {
      return this.downpaymentAmount;
    }

    public double getDownpaymentPercent() {
      return this.downpaymentPercent;
    }

    public String getMerchantCode() {
      return this.merchantCode;
    }

    public String getPlanId() {
      return this.planId;
    }

    public String getProductDescription() {
      return this.productDescription;
    }

    public String getProductId() {
      return this.productId;
    }

    public double getProductPrice() {
      return this.productPrice;
    }

    public int getQuantity() {
      return this.quantity;
    }

    public void setDownpaymentAmount(double downpaymentAmount) {
      this.downpaymentAmount = downpaymentAmount;
    }

    public void setDownpaymentPercent(double downpaymentPercent) {
      this.downpaymentPercent = downpaymentPercent;
    }

    public void setMerchantCode(String merchantCode) {
      this.merchantCode = merchantCode;
    }

    public void setPlanId(String planId) {
      this.planId = planId;
    }

    public void setProductDescription(String productDescription) {
      this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
      this.productId = productId;
    }

    public void setProductPrice(double productPrice) {
      this.productPrice = productPrice;
    }

    public void setQuantity(int quantity) {
      this.quantity = quantity;
    }
  }

  public String getAadhaarUsageConsentDate() {
    return this.aadhaarUsageConsentDate;
  }

  public String getApplicationSource() {
    return this.applicationSource;
  }

  public String getApplicationType() {
    return this.applicationType;
  }

  public String getHasAadhaarLinkedMobile() {
    return this.hasAadhaarLinkedMobile;
  }

  public String getIsCurrentAddressAadhaarLinkedAddress() {
    return this.isCurrentAddressAadhaarLinkedAddress;
  }

  public String getPartnerTncAgreedOn() {
    return this.partnerTncAgreedOn;
  }

  public String getPreferredLineType() {
    return this.preferredLineType;
  }

  public ArrayList<ProductDetails> getProducts() {
    return this.products;
  }

  /**
   * Returns false when the stored source is null or empty; otherwise it compares ignoring case, so
   * a stored "ABC" matches the argument "abc". If the stored source is non-empty and the argument
   * is null, a NullPointerException is thrown, because equalsIgnoreCase is called on the argument.
   */
  public boolean isApplicationSource(String applicationSource) {
    return !TextUtils.isEmpty(this.applicationSource) && applicationSource.equalsIgnoreCase(this.applicationSource);
  }

  /**
   * Returns true when the stored source matches, ignoring case, any merchant code in the
   * configured POS lending merchants, and it stops at the first match. A null or empty merchant
   * list gives false. A merchant with a null code throws through isApplicationSource if the stored
   * source is non-empty.
   */
  public boolean isPosApplicationSource() {
    AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
    // Throws NullPointerException at once if ConfigurationManager returns no app configuration.
    Objects.requireNonNull(appConfiguration);
    PosLendingConfig posLendingConfig = appConfiguration.getPosLendingConfig();
    if (posLendingConfig.getMerchants() == null) {
      return false;
    }
    Iterator<PosLendingConfig.MerchantConfig> iterator = posLendingConfig.getMerchants().iterator();
    while (iterator.hasNext()) {
      if (isApplicationSource(iterator.next().getMerchantCode())) {
        return true;
      }
    }
    return false;
  }

  public void setAadhaarUsageConsentDate(String aadhaarUsageConsentDate) {
    this.aadhaarUsageConsentDate = aadhaarUsageConsentDate;
  }

  public void setApplicationSource(String applicationSource) {
    this.applicationSource = applicationSource;
  }

  public void setApplicationType(String applicationType) {
    this.applicationType = applicationType;
  }

  public void setHasAadhaarLinkedMobile(String hasAadhaarLinkedMobile) {
    this.hasAadhaarLinkedMobile = hasAadhaarLinkedMobile;
  }

  public void setIsCurrentAddressAadhaarLinkedAddress(String isCurrAddrAadhaarLnkdAddr) {
    this.isCurrentAddressAadhaarLinkedAddress = isCurrAddrAadhaarLnkdAddr;
  }

  public void setPartnerTncAgreedOn(String partnerTncAgreedOn) {
    this.partnerTncAgreedOn = partnerTncAgreedOn;
  }

  public void setPreferredLineType(String preferredLineType) {
    this.preferredLineType = preferredLineType;
  }

  public void setProducts(ArrayList<ProductDetails> products) {
    this.products = products;
  }
}
