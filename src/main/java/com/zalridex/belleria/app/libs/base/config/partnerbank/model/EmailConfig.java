/*
 * Holds three contact email addresses as plain strings, each with a getter and setter; nothing is
 * validated or defaulted, so an unset address reads back as null.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class EmailConfig {

  private String dnbsRbiEmail;
  private String belleRiaEmail;
  private String partnerEmail;

  public String getDnbsRbiEmail() {
    return dnbsRbiEmail;
  }

  public String getBelleRiaEmail() {
    return belleRiaEmail;
  }

  public String getPartnerEmail() {
    return partnerEmail;
  }

  public void setDnbsRbiEmail(String dnbsRbiEmail) {
    this.dnbsRbiEmail = dnbsRbiEmail;
  }

  public void setBelleRiaEmail(String belleRiaEmail) {
    this.belleRiaEmail = belleRiaEmail;
  }

  public void setPartnerEmail(String partnerEmail) {
    this.partnerEmail = partnerEmail;
  }
}
