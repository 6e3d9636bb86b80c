/*
 * Holds the gold loan settings: an enabled flag, an external URL string and a list of city
 * strings. It performs no checks, and the list getter returns the stored list, or null if it was
 * never set.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.List;

public class GoldLoanConfig implements Serializable {

  private boolean enabled;

  private String externalUrl;

  private List<String> enabledCities;

  public List<String> getEnabledCities() {
    return enabledCities;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setEnabledCities(List<String> enabledCities) {
    this.enabledCities = enabledCities;
  }

  public void setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
  }
}
