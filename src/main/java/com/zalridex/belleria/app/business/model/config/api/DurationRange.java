package com.zalridex.belleria.app.business.model.config.api;

import com.belleria.models.config.app.api.Duration;
import com.zalridex.common.framework.callback.Entity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DurationRange implements Entity {
    /**
     * Both ends are read only as hour and minute of the day, so a range never spans dates.
     */
    private Duration startTime, endTime;

    /**
     * Checks if duration is defined properly and provided data is not null.
     *
     * @return true in case of invalid data, otherwise false.
     */
    private boolean invalidData() {
        // Start must be strictly before end within one day. Equal times, or a range crossing
        // midnight such as 23:00–01:00, count as invalid and never match.
        return startTime == null || endTime == null || startTime.getHours() > endTime.getHours() ||
                (startTime.getHours() == endTime.getHours())
                        && (startTime.getMinutes() >= endTime.getMinutes());
    }

    public Duration getEndTime() {
        return endTime;
    }

    public Duration getStartTime() {
        return startTime;
    }

    /**
     * Checks whether current time fall within the duration.
     *
     * @return true if data is valid and current time lies in provided range, otherwise false.
     */
    boolean isCurrentTimeWithinDuration() {
        if (invalidData()) return false;
        // Reads the device clock in the default time zone, so results follow the phone's local
        // time.
        Calendar calendar = new GregorianCalendar();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int mins = calendar.get(Calendar.MINUTE);
        // Both ends are inclusive to the minute. For 09:30–11:15, 09:30 and 11:15 match, while
        // 09:29 and 11:16 do not.
        if (hours >= startTime.getHours() && hours <= endTime.getHours()) {
            if (startTime.getHours() == endTime.getHours()) {
                if (hours == startTime.getHours()) {
                    return mins >= startTime.getMinutes() && mins <= endTime.getMinutes();
                }
            } else if (hours == startTime.getHours() && mins >= startTime.getMinutes()) {
                return true;
            } else if (hours > startTime.getHours() && hours < endTime.getHours()) {
                return true;
            } else if (hours == endTime.getHours() && mins <= endTime.getMinutes()) {
                return true;
            }
        }
        return false;
    }
}
