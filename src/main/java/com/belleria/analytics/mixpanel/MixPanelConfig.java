/*
 * Holds the token that MixPanelTracker.initialize passes to MixpanelAPI.getInstance; it is set
 * once and has no setter.
 */
package com.belleria.analytics.mixpanel;

import com.belleria.analytics.core.ConfigProvider;

public class MixPanelConfig extends ConfigProvider {

  private String mixPanelToken;

  public MixPanelConfig(String mixPanelToken) {
    this.mixPanelToken = mixPanelToken;
  }

  public String getMixPanelToken() {
    return mixPanelToken;
  }
}
