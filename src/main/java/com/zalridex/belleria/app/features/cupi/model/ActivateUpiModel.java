/*
 * Carries UPI activation data for one device and SIM: slot, SIM id, device id, silent SMS and
 * registration type are set by the caller, while status, phone and UPI handle are only read back.
 * The nested annotation types serve as sets of string constants for status and registration type.
 */
package com.zalridex.belleria.app.features.cupi.model;

import com.zalridex.common.framework.model.DomainModel;

public class ActivateUpiModel implements DomainModel {

    private String silentSMS;

    private String status;

    private String phone;

    private String registrationType;

    private String simId;

    private int simSlot;

    private String deviceId;

    private String upiHandle;


    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSilentSms() {
        return  silentSMS;
    }

    public String getSimId() {
        return simId;
    }

    public int getSimSlot() {
        return simSlot;
    }

    @UpiStatus
    public String getStatus() {
        return status;
    }

    public String getUpiHandle() {
        return upiHandle;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void  setRegistrationType(@UpiRegType String registrationType) {
        this.registrationType = registrationType;
    }

    /**
     * Writes silentSMS; the accessor names spell it Sms while the field spells it SMS.
     */
    public void setSilentSms(String silentSms) {
        this.silentSMS = silentSms;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }

    public @interface UpiStatus {
        String INACTIVE = "INACTIVE";
        String INITIATED = "INITIATED";
        String SMS_VERIFIED = "SMS_VERIFIED";
        String PROFILE_CREATED = "PROFILE_CREATED";
        String ACTIVE = "ACTIVE";
        String REG_FAILED = "REG_FAILED";
    }


    public @interface UpiRegType {
        String REACTIVATION = "REACTIVATION";
        String NEW = "NEW";
    }
}
