/*
 * Holds the server's reply to a statement upload link request: the customer's name, email,
 * external id and profile image URL, the URL to be sent, and when the link id was created. Every
 * field is public and also has a getter and setter.
 */
package com.zalridex.belleria.app.features.netbanking.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.Date;

public class NetBankingLinkResponse implements DomainModel {

    public String customerEmail;
    public String customerExternalId;
    public String customerName;
    /**
     * Typed as Date, so the JSON value must be in a form the deserializer can turn into a Date.
     */
    public Date linkIdCreatedDate;
    public String profileImageUrl;
    /**
     * The link URL returned by the server for the customer.
     */
    public String urlToBeSent;

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerExternalId() {
        return customerExternalId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Date getLinkIdCreatedDate() {
        return linkIdCreatedDate;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUrlToBeSent() {
        return urlToBeSent;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerExternalId(String customerExternalId) {
        this.customerExternalId = customerExternalId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLinkIdCreatedDate(Date linkIdCreatedDate) {
        this.linkIdCreatedDate = linkIdCreatedDate;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setUrlToBeSent(String urlToBeSent) {
        this.urlToBeSent = urlToBeSent;
    }

}
