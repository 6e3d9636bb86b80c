/*
 * Models one API entry by name with the daily time ranges during which it is disabled, and answers
 * whether the current time lies in any of them.
 */
package com.zalridex.belleria.app.business.model.config.api;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;

public class Api implements Entity {
    private String apiName;
    private List<DurationRange> disabledDurations;

    public static final String CLIENT_DATA_POST = "ClientDataPost";


    public @interface ApiName {

    }

    public String getApiName() {
        return apiName;
    }

    public List<DurationRange> getDisabledDurations() {
        return disabledDurations;
    }
    /**
     * Returns true at the first range that covers now; a null or empty range list means the API is
     * enabled.
     */
    boolean isDisabledNow(){
        if (disabledDurations != null) {
            if (disabledDurations.isEmpty()) {
                return false;
            } else {
                for (DurationRange r : disabledDurations) {
                    boolean disabledNow = r.isCurrentTimeWithinDuration();
                    if (disabledNow) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
