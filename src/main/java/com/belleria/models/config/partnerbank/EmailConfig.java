/*
 * Plain bean with three email address strings, each with a getter and setter, and unlike most
 * classes here it is not Serializable. PartnerBank's contactMails field uses
 * com.belleria.models.support.EmailConfig, a different class, not this one.
 */
package com.belleria.models.config.partnerbank;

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
