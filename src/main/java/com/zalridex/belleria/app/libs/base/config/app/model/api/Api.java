/*
 * Describes one API by name together with daily time windows; isDisabledNow reports whether the
 * current time falls in any of them.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.api;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class Api implements DomainModel {
    /**
     * A value for apiName, matched ignoring case by ApiConfig.isApiDisabledNow.
     */
    public static final String CLIENT_DATA_POST = "ClientDataPost";

    public @interface ApiName {
    }

    private String apiName;

    private List<DurationRange> disabledDurations;

    public String getApiName() {
        return apiName;
    }

    public List<DurationRange> getDisabledDurations() {
        return disabledDurations;
    }

    public boolean isDisabledNow() {
        // A null or empty duration list means never disabled; otherwise the first range that
        // contains the current time ends the search.
        if (disabledDurations != null && !disabledDurations.isEmpty()) {
            for (DurationRange range : disabledDurations) {
                if (range.isCurrentTimeWithinDuration()) {
                    return true;
                }
            }
        }

        return false;
    }
}
