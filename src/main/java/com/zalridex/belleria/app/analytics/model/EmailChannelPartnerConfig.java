/*
 * Describes one email channel partner: whether it is enabled, its name, and the referrer parameter
 * and value that identify it. It also holds per-conversion webhook URLs and which customer
 * reference to send. EmailCampaignConfig uses isReferrerApplicable to choose a partner, then
 * getWebHookUrl and getCustomerReferenceType to build the post.
 */
package com.zalridex.belleria.app.analytics.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class EmailChannelPartnerConfig implements Serializable {

  /**
   * EmailCampaignConfig selects the stored email only for this value; any other type, including
   * CUST_REF_TYPE_EXTERNAL_ID or null, gives the customer id.
   */
  public static final String CUST_REF_TYPE_EMAIL_ID = "EMAIL_ID";
  public static final String CUST_REF_TYPE_EXTERNAL_ID = "EXTERNAL_ID";

  private boolean enabled;
  private String partnerName;
  private String channelLookUpParam;
  private String channelLookUpValue;
  private Map<String, String> webHookUrls;
  private String customerReferenceType;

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
   * Null for an empty name or a missing map. Otherwise the URL for that raw conversion, which is
   * null when none is configured, and then no webhook is called.
   */
  public String getWebHookUrl(String rawConversionEventName) {
    if (TextUtils.isEmpty(rawConversionEventName) || webHookUrls == null) {
      return null;
    }
    return webHookUrls.get(rawConversionEventName);
  }

  public Map<String, String> getWebHookUrls() {
    return webHookUrls;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Exact, case-sensitive match of the referrer's value for channelLookUpParam against
   * channelLookUpValue. With param "src" and value "news", "src=news" matches, but "src=News" or a
   * referrer without src does not. A null channelLookUpValue never matches.
   */
  public boolean isReferrerApplicable(Map<String, String> referrerMap) {
    if (referrerMap != null) {
      String referrerValue = referrerMap.get(channelLookUpParam);
      if (referrerValue != null && referrerValue.equals(channelLookUpValue)) {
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
