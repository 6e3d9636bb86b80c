/*
 * Holds a partner's four colour values as strings: primary, secondary and two alternates. Their
 * format is not checked here, so parsing is left to callers.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class PartnerStyle {

  private String colorAlternate1;
  private String colorAlternate2;
  private String colorPrimary;
  private String colorSecondary;

  public String getColorAlternate1() {
    return colorAlternate1;
  }

  public String getColorAlternate2() {
    return colorAlternate2;
  }

  public String getColorPrimary() {
    return colorPrimary;
  }

  public String getColorSecondary() {
    return colorSecondary;
  }
}
