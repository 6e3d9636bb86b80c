/*
 * Holds two VMN strings and, for both UPI and BNPL, a list of intro screens and a list of product
 * features. Only getters are declared, and each returns the stored list or null.
 */
package com.belleria.models.config.app;

import com.belleria.models.config.partnerbank.ProductFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpiConfig implements Serializable {

  private String uatVmn;
  private String liveVmn;
  /**
   * Both intro-screen lists use the UpiBenefits type, while the benefit lists use ProductFeature.
   */
  private ArrayList<UpiBenefits> upiIntroScreens;
  private List<ProductFeature> upiBenefits;
  private ArrayList<UpiBenefits> bnplIntroScreens;
  private List<ProductFeature> bnplBenefits;

  public List<ProductFeature> getBnplBenefits() {
    return bnplBenefits;
  }

  public ArrayList<UpiBenefits> getBnplIntroScreens() {
    return bnplIntroScreens;
  }

  public String getLiveVmn() {
    return liveVmn;
  }

  public String getUatVmn() {
    return uatVmn;
  }

  public List<ProductFeature> getUpiBenefits() {
    return upiBenefits;
  }

  public ArrayList<UpiBenefits> getUpiIntroScreens() {
    return upiIntroScreens;
  }
}
