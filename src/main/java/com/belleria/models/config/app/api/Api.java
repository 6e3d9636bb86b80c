/*
 * Describes one API by name together with the daily time windows in which it is switched off. It
 * answers whether the current time falls in any of those windows by asking each DurationRange in
 * turn.
 */
package com.belleria.models.config.app.api;

import java.io.Serializable;
import java.util.List;

public class Api implements Serializable {

    public static final String CLIENT_DATA_POST = "ClientDataPost";

    public @interface ApiName{}

    private String apiName;

    private List<DurationRange> disabledDurations;

    public String getApiName() {
        return apiName;
    }

    public List<DurationRange> getDisabledDurations() {
        return disabledDurations;
    }

    /**
     * A null or empty window list means the API is never disabled.
     */
    public boolean isDisabledNow(){
        if(disabledDurations == null || disabledDurations.isEmpty()){
            return false;
        }

        for(DurationRange durationRange : disabledDurations){
            if(durationRange.isCurrentTimeWithinDuration()){
                return true;
            }
        }
        return false;
    }
}
