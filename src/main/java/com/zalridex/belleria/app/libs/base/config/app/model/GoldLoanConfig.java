/*
 * Holds an enabled flag, a list of city names and an external URL. Nothing here combines them, so
 * isEnabled does not consult the city list.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import java.util.List;

public class GoldLoanConfig {
    private boolean enabled;
    private List<String> enabledCities;
    private String externalUrl;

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
