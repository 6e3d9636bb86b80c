/*
 * Answers whether a named API is switched off right now by scanning its list of Api entries.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.api;

import java.util.List;

public class ApiConfig {

    private List<Api> disabledApis;

    public List<Api> getDisabledApis() {
        return disabledApis;
    }

    public boolean isApiDisabledNow(@Api.ApiName String apiName) {
        if (disabledApis != null && !disabledApis.isEmpty()) {
            for (Api api : disabledApis) {
                // Names match ignoring case, and when several entries share a name, any one that
                // is disabled now is enough.
                if (apiName.equalsIgnoreCase(api.getApiName()) && api.isDisabledNow()) {
                    return true;
                }
            }
        }

        return false;
    }
}
