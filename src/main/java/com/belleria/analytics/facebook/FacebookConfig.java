/*
 * Holds a Facebook app id and a logging flag; FacebookTracker.initialize reads only the flag,
 * turning on SDK debug and app-event logging when it is true.
 */
package com.belleria.analytics.facebook;

import com.belleria.analytics.core.ConfigProvider;

public class FacebookConfig extends ConfigProvider {

  private String facebookAppId;
  private boolean isLoggingEnabled;

  public FacebookConfig(String facebookAppId, boolean isLoggingEnabled) {
    this.facebookAppId = facebookAppId;
    this.isLoggingEnabled = isLoggingEnabled;
  }

  public String getFacebookAppId() {
    return facebookAppId;
  }

  public boolean isLoggingEnabled() {
    return isLoggingEnabled;
  }
}
