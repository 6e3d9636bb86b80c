/*
 * Carries one location fix: latitude, longitude and accuracy as strings, plus a Date for when it
 * was taken. Because the numbers are strings, no range or format check applies here. Every field
 * is null until set.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.Date;

public class LocationRequest implements DomainModel {

    private String latitude;

    private String longitude;

    private String accuracy;

    private Date locationTime;

    public String getAccuracy() {
        return accuracy;
    }

    public String getLatitude() {
        return latitude;
    }

    public Date getLocationTime() {
        return locationTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationTime(Date locationTime) {
        this.locationTime = locationTime;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
