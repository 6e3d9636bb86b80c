/*
 * Stores install-referrer settings as plain strings and a list of referrer parameter names,
 * exposed through matching getters and setters. It is marked deprecated. The class never reads its
 * constants itself, and it applies no check that postBackType or customerReferenceType holds one
 * of them.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.List;

/**
 * Using this type makes the compiler emit deprecation warnings in the calling code.
 */
@Deprecated
public class InstallReferrerConfiguration implements Serializable {

  /**
   * The two CUST_LINK_TYPE values and the single POST_BACK_TYPE value are public string constants
   * that other code can compare against the stored fields.
   */
  public static final String CUST_LINK_TYPE_EMAIL_ID = "EMAIL_ID";
  public static final String CUST_LINK_TYPE_EXTERNAL_ID = "EXTERNAL_ID";
  public static final String POST_BACK_TYPE_WEB_HOOK = "WEB_HOOK";

  private String webHookUrl;

  private String postBackType;

  private String installConversionEvent;

  private String registrationConversionEvent;

  /**
   * Returned as stored, not copied, and null until setReferrerParams is called.
   */
  private List<String> referrerParams;

  private String customerReferenceType;

  private String channelIdParam;

  private String channelIdFilter;

  public String getChannelIdFilter() {
    return channelIdFilter;
  }

  public String getChannelIdParam() {
    return channelIdParam;
  }

  public String getCustomerReferenceType() {
    return customerReferenceType;
  }

  public String getInstallConversionEvent() {
    return installConversionEvent;
  }

  public String getPostBackType() {
    return postBackType;
  }

  public List<String> getReferrerParams() {
    return referrerParams;
  }

  public String getRegistrationConversionEvent() {
    return registrationConversionEvent;
  }

  public String getWebHookUrl() {
    return webHookUrl;
  }

  public void setChannelIdFilter(String channelIdFilter) {
    this.channelIdFilter = channelIdFilter;
  }

  public void setChannelIdParam(String channelIdParam) {
    this.channelIdParam = channelIdParam;
  }

  public void setCustomerReferenceType(String customerReferenceType) {
    this.customerReferenceType = customerReferenceType;
  }

  public void setInstallConversionEvent(String installConversionEvent) {
    this.installConversionEvent = installConversionEvent;
  }

  public void setPostBackType(String postBackType) {
    this.postBackType = postBackType;
  }

  public void setReferrerParams(List<String> referrerParams) {
    this.referrerParams = referrerParams;
  }

  public void setRegistrationConversionEvent(String registrationConversionEvent) {
    this.registrationConversionEvent = registrationConversionEvent;
  }

  public void setWebHookUrl(String webHookUrl) {
    this.webHookUrl = webHookUrl;
  }
}
