/*
 * Wraps one user property as a single-entry map; getProperties returns that stored map itself.
 */
package com.belleria.analytics.mixpanel;

import java.util.HashMap;

public class MixPanelUserProps {

  private HashMap<String, Object> properties;

  public MixPanelUserProps(String name, Object value) {
    properties = new HashMap<>();
    properties.put(name, value);
  }

  public HashMap<String, Object> getProperties() {
    return properties;
  }
}
