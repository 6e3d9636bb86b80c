/*
 * Public-field holder for one offer's id, icon, integer value and display texts, with no
 * accessors.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class NiOffersMap {

  public int offerValue;
  public String icon;
  public String offerTitle;

  public String titleText;

  public String savingTitle;
  public String savingDesc;
  public String offerDesc;
  public String id;
}
