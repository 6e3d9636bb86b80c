/*
 * Holds the fields sent when registering a customer's push-messaging token.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.zalridex.common.framework.model.DomainModel;

public class GcmRegistrationModel implements DomainModel {
  
  /**
   * These constants are not copied into platform or type by this class, so callers must set those
   * fields themselves, for example "android" and "fcm".
   */
  public static final String TOKEN_PLATFORM_NAME = "android";
  public static final String REGISTRATION_TOKEN_TYPE = "fcm";
  private String customerId;
  private String platform;
  private String regToken;
  private String type;
  
  public String getCustomerId() {
    return customerId;
  }
  
  public String getPlatform() {
    return platform;
  }
  
  public String getRegToken() {
    return regToken;
  }
  
  public String getType() {
    return type;
  }
  
  public void setCustomerId(final String customerId) {
    this.customerId = customerId;
  }
  
  public void setPlatform(final String platform) {
    this.platform = platform;
  }
  
  public void setRegToken(final String regToken) {
    this.regToken = regToken;
  }
  
  public void setType(final String type) {
    this.type = type;
  }
}
