/*
 * Describes one channel partner: whether it is enabled, how a referrer map identifies it through a
 * lookup parameter and an expected value, and a webhook URL for each conversion name.
 * EmailCampaignConfig calls isReferrerApplicable on each enabled partner in turn, and
 * getWebHookUrl resolves a conversion name to its URL.
 */
package com.belleria.models.config.app;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class EmailChannelPartnerConfig implements Serializable {

    /**
     * Allowed values for customerReferenceType; setCustomerReferenceType does not check its
     * argument against them.
     */
    public static final String CUST_REF_TYPE_EMAIL_ID = "EMAIL_ID";
    public static final String CUST_REF_TYPE_EXTERNAL_ID = "EXTERNAL_ID";
    private boolean enabled;
    private String partnerName;
    private String customerReferenceType;
    private String channelLookUpParam;
    private String channelLookUpValue;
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
     * Null for a null or empty name, an unset map, or a name with no entry.
     */
    public String getWebHookUrl(String conversionName) {
        if (!TextUtils.isEmpty(conversionName) && webHookUrls != null) {
            return webHookUrls.get(conversionName);
        }
        return null;
    }

    public Map<String, String> getWebHookUrls() {
        return webHookUrls;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Matches only when the map holds channelLookUpParam with exactly channelLookUpValue,
     * case-sensitive. For example, param "src" with value "x" matches {src=x} but not {src=X}. If
     * channelLookUpValue is null, nothing matches, since value.equals(null) is false.
     */
    public boolean isReferrerApplicable(Map<String, String> referrerMap) {
        if (referrerMap != null) {
            String value = referrerMap.get(channelLookUpParam);
            if (value != null && value.equals(channelLookUpValue)) {
                return true;
            }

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
