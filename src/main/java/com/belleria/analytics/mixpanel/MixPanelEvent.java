package com.belleria.analytics.mixpanel;

import java.util.Map;

/**
 * One event for Mixpanel: its name and its properties, which may be null.
 */
public class MixPanelEvent {

  private final String name;
  private final Map<String, Object> params;

  public MixPanelEvent(String name, Map<String, Object> params) {
    this.name = name;
    this.params = params;
  }

  public String getName() {
    return name;
  }

  public Map<String, Object> getParams() {
    return params;
  }
}
