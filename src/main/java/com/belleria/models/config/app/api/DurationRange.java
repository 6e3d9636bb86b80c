/*
 * Represents a same-day window between two times of day and tests whether the device clock is
 * inside it. startTime and endTime supply the hour and minute of each end.
 */
package com.belleria.models.config.app.api;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DurationRange implements Serializable {

    private Duration startTime;

    private Duration endTime;

    public Duration getEndTime() {
        return endTime;
    }

    public Duration getStartTime() {
        return startTime;
    }

    /**
     * Rejects a missing end and any window whose start is not strictly before its end. So a window
     * that wraps past midnight, such as 22:00 to 02:00, or one of zero length never matches.
     */
    private boolean invalidData(){
        return startTime == null || endTime == null || startTime.getHours() > endTime.getHours() || (startTime.getHours() == endTime.getHours() && startTime.getMinutes() >= endTime.getMinutes());
    }

    public boolean isCurrentTimeWithinDuration() {
        if(invalidData()){
            return false;
        }

        Calendar calendar= new GregorianCalendar();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Both ends are inclusive to the minute. For 09:30 to 11:15, the times 09:30, 10:05 and
        // 11:15 match, while 09:29 and 11:16 do not. Within one hour, 14:10 to 14:50 matches only
        // minutes 10 through 50.
        if(currentHour >= startTime.getHours() && currentHour <= endTime.getHours()){
            if(startTime.getHours() == endTime.getHours()){
                if(currentHour == startTime.getHours()){
                    if (currentMinute >= startTime.getMinutes() && currentMinute <= endTime.getMinutes()) {
                        return true;
                    }
                }
            }

            else{
                if(currentHour == startTime.getHours() && currentMinute >= startTime.getMinutes()){
                    return true;
                }else if(currentHour > startTime.getHours() && currentHour < endTime.getHours()){
                    return true;
                }else if(currentHour == endTime.getHours() && currentMinute <= endTime.getMinutes()){
                    return true;
                }
            }

        }



        return false;
    }
}
