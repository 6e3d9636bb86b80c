/*
 * Holds a vCif value and a device id as public string fields, with plain getters and setters that
 * store values unchanged.
 */
package com.melveren.models.request.registration;

public class CustomerNoRegistration {

    public String vCif;

    public String getvCif() {
        return vCif;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String deviceId;

    public void setvCif(String vCif) {
        this.vCif = vCif;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
