/*
 * Holds the list of APIs that have disable windows and reports whether a named API is off right
 * now.
 */
package com.belleria.models.config.app.api;

import java.io.Serializable;
import java.util.List;

public class ApiConfig implements Serializable {

    private List<Api> disabledApis;

    public List<Api> getDisabledApis() {
        return disabledApis;
    }

    /**
     * Names are matched case-insensitively, and apiName must be non-null. Several entries with the
     * same name are each checked until one is inside its window.
     */
    public boolean isApiDisabledNow(@Api.ApiName String apiName){
        if(disabledApis == null || disabledApis.isEmpty()){
            return false;
        }

        for(Api api : disabledApis){
            if(apiName.equalsIgnoreCase(api.getApiName())) {
                if(api.isDisabledNow()) {
                    return true;
                }
            }
        }
        return false;
    }
}
