package com.zalridex.belleria.app.business.model.config.api;

import java.util.List;

public class ApiConfig {
    private List<Api> disabledApis;

    public List<Api> getDisabledApis() {
        return disabledApis;
    }

    /**
     * checks if given api is disabled or not. Uses app's current time for comparison.
     *
     * @param apiName constant name of API
     * @return true if disabled for current time, otherwise false.
     */
    public boolean isApiDisabledNow(@Api.ApiName String apiName) {
        if (disabledApis != null) {
            if (disabledApis.isEmpty()) {
                return false;
            } else {
                for (Api a : disabledApis) {
                    // Names match ignoring case. A listed API counts as disabled only while one of
                    // its ranges covers the current time. A null apiName throws once the list is
                    // non-empty.
                    if (apiName.equalsIgnoreCase(a.getApiName()) && a.isDisabledNow()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
