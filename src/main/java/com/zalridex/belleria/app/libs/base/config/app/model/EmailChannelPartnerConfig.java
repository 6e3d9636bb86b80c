/*
 * Describes one email campaign channel partner: whether it is enabled, which referrer parameter
 * and value identify its traffic, which customer identifier to report, and which web hook URL to
 * call for each conversion event. EmailCampaignConfig picks a partner with isReferrerApplicable
 * and reads the rest to build the post-back.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class EmailChannelPartnerConfig implements Serializable {
    /**
     * Only EMAIL_ID is compared in EmailCampaignConfig; any other type there means the customer id
     * is used.
     */
    public static final String CUST_REF_TYPE_EXTERNAL_ID = "EXTERNAL_ID";
    public static final String CUST_REF_TYPE_EMAIL_ID = "EMAIL_ID";

    private boolean enabled = false;
    private String partnerName;
    private String channelLookUpParam;
    private String channelLookUpValue;
    private String customerReferenceType;
    private Map<String, String> webHookUrls;

    public String getChannelLookUpParam() {
        return channelLookUpParam;
    }

    public String getChannelLookUpValue() {
        return channelLookUpValue;
    }

    public String getCustomerReferenceType() {
        return customerReferenceType;
    }

    public String getPartnerName() {
        return partnerName;
    }

    /**
     * Returns null for a null or empty event, an unset map, or an event with no entry. The
     * returned string is a template that EmailCampaignConfig fills in.
     */
    public String getWebHookUrl(String conversionEvent) {
        String postBackUrl = null;
        if(!TextUtils.isEmpty(conversionEvent) && webHookUrls != null) {
            postBackUrl = webHookUrls.get(conversionEvent);
        }
        return postBackUrl;
    }

    public Map<String, String> getWebHookUrls() {
        return webHookUrls;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Matches only when the referrer value equals channelLookUpValue exactly, case included; with
     * a null channelLookUpValue no referrer matches. Example: the lookup utm_source=news matches
     * {utm_source=news} but not {utm_source=News}.
     */
    public boolean isReferrerApplicable(Map<String, String> referrerParams) {
        if(referrerParams != null) {
            String referrerParamValue = referrerParams.get(channelLookUpParam);
            if(referrerParamValue != null && referrerParamValue.equals(channelLookUpValue)) return true;
        }
        return false;
    }

    public void setChannelLookUpParam(String channelLookUpParam) {
        this.channelLookUpParam = channelLookUpParam;
    }

    public void setChannelLookUpValue(String channelLookUpValue) {
        this.channelLookUpValue = channelLookUpValue;
    }

    public void setCustomerReferenceType(String customerReferenceType) {
        this.customerReferenceType = customerReferenceType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setWebHookUrls(Map<String, String> webHookUrls) {
        this.webHookUrls = webHookUrls;
    }
}
