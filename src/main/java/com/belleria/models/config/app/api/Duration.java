package com.belleria.models.config.app.api;

import java.io.Serializable;

/**
 * A time of day, hour 0-23 and minute 0-59.
 */
public class Duration implements Serializable {

    private int hours;

    private int minutes;

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }
}
