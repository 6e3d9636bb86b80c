/*
 * Holds Aadhaar consent and partner terms data as four Strings with no parsing or logic, so flags
 * and dates stay in their raw text form.
 */
package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

public class ApplicationModel implements Entity {

    @SerializedName("aadhaarUsageConsentOn")
    private String aadhaarUsageConsentDate;
    @SerializedName("hasAadhaarLnkdMobile")
    private String hasAadhaarLinkedMobile;
    /**
     * Kept as a String, not a boolean, so whatever text arrives is kept as is.
     */
    @SerializedName("isCurrAddrAadhaarLnkdAddr")
    private String isCurrentAddressAadhaarLinkedAddress;
    private String partnerTncAgreedOn;

    public String getAadhaarUsageConsentDate() {
        return aadhaarUsageConsentDate;
    }

    public String getHasAadhaarLinkedMobile() {
        return hasAadhaarLinkedMobile;
    }

    public String getIsCurrentAddressAadhaarLinkedAddress() {
        return isCurrentAddressAadhaarLinkedAddress;
    }

    public String getPartnerTncAgreedOn() {
        return partnerTncAgreedOn;
    }

    public void setAadhaarUsageConsentDate(String aadhaarUsageConsentDate) {
        this.aadhaarUsageConsentDate = aadhaarUsageConsentDate;
    }

    public void setHasAadhaarLinkedMobile(String hasAadhaarLinkedMobile) {
        this.hasAadhaarLinkedMobile = hasAadhaarLinkedMobile;
    }

    public void setIsCurrentAddressAadhaarLinkedAddress(String isCurrentAddressAadhaarLinkedAddress) {
        this.isCurrentAddressAadhaarLinkedAddress = isCurrentAddressAadhaarLinkedAddress;
    }

    public void setPartnerTncAgreedOn(String partnerTncAgreedOn) {
        this.partnerTncAgreedOn = partnerTncAgreedOn;
    }
}
