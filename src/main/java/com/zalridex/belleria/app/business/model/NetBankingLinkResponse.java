/*
 * Plain holder for a net banking link response: the customer's email, external id and name, when
 * the link id was created, a profile image URL and a URL string. The fields are public and also
 * have getters and setters, so direct field access and the accessors read and write the same
 * values. It implements Entity like the other response models in this package.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.Date;

public class NetBankingLinkResponse implements Entity
{
    public String customerEmail;
    public String customerExternalId;
    public String customerName;
    public Date linkIdCreatedDate;
    public String profileImageUrl;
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
