/*
 * Holds a start and end time of day and checks whether the device's current local time lies
 * between them, both ends included.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.api;

import com.belleria.models.config.app.api.Duration;
import com.zalridex.common.framework.model.DomainModel;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DurationRange implements DomainModel {

    private Duration endTime;

    private Duration startTime;

    /**
     * A range is invalid when either bound is null or start is not strictly before end within one
     * day, so 09:30–09:30 and 22:00–02:00 both count as invalid.
     */
    private boolean invalidData() {
        if (startTime == null || endTime == null || startTime.getHours() > endTime.getHours() || (startTime.getHours() == endTime.getHours() && startTime.getMinutes() >= endTime.getMinutes())) {
            return true;
        }

        return false;
    }

    public Duration getEndTime() {
        return endTime;
    }

    public Duration getStartTime() {
        return startTime;
    }

    public boolean isCurrentTimeWithinDuration() {
        boolean invalidData = invalidData();

        // Invalid ranges never match.
        if (invalidData) {
            return false;
        }

        boolean isCurrentTimeInDuration = false;

        // A default GregorianCalendar reads the current time in the device's default time zone.
        Calendar calendar = new GregorianCalendar();

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        int currentMinute = calendar.get(Calendar.MINUTE);

        if (currentHour >= startTime.getHours() && currentHour <= endTime.getHours()) {
            // Within a single hour, e.g. 10:15–10:45, only minutes 15 through 45 of hour 10 match.
            if (startTime.getHours() == endTime.getHours()) {
                if (currentHour == startTime.getHours()) {
                    if (currentMinute >= startTime.getMinutes() && currentMinute <= endTime.getMinutes()) {
                        isCurrentTimeInDuration = true;
                    }
                }
            } else {
                // Across hours, e.g. 10:15–12:45: 10:14 fails, 10:15 and 11:59 match, 12:45
                // matches and 12:46 fails.
                if (currentHour == startTime.getHours() && currentMinute >= startTime.getMinutes()) {
                    isCurrentTimeInDuration = true;
                } else if (currentHour > startTime.getHours() && currentHour < endTime.getHours()) {
                    isCurrentTimeInDuration = true;
                } else if (currentHour == endTime.getHours() && currentMinute <= endTime.getMinutes()) {
                    isCurrentTimeInDuration = true;
                }
            }
        }

        return isCurrentTimeInDuration;
    }
}
