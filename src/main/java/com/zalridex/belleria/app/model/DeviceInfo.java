/*
 * Holds device, app, OS, SIM, account and permission details as plain strings and string lists,
 * all filled through setters after the no-argument constructor. compareTo does not order
 * instances. It only reports whether two snapshots agree on a fixed subset of fields, so it suits
 * a changed-or-not check rather than sorting. Setters store the lists passed in and getters return
 * those same objects, so a caller's later edits to a list show up here.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class DeviceInfo implements DomainModel, Comparable<DeviceInfo> {

    private ArrayList<String> accounts;

    private String advertiserId;

    private String appPlatform;

    private String appVersion;

    private String appVersionCode;

    private String cyveRiaKey;


    private String deviceBrand;

    private String deviceId;

    private String deviceManufacturer;

    private String deviceModel;

    private String osVersion;

    private String osVersionCode;

    private ArrayList<String> permissions;

    private String simOneId;

    private String simTwoId;

    public DeviceInfo() {
    }

    public ArrayList<String> getAccounts() {

        return accounts;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getAppPlatform() {
        return appPlatform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getCyveRiaKey() {
        return cyveRiaKey;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOsVersionCode() {
        return osVersionCode;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public String getSimOneId() {
        return simOneId;
    }

    public String getSimTwoId() {
        return simTwoId;
    }

    public void setAccounts(final ArrayList<String> accounts) {
        this.accounts = accounts;
    }

    public void setAdvertiserId(final String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setAppPlatform(final String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionCode(final String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setCyveRiaKey(String cyveRiaKey) {
        this.cyveRiaKey = cyveRiaKey;
    }

    public void setDeviceBrand(final String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(final String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOsVersionCode(final String osVersionCode) {
        this.osVersionCode = osVersionCode;
    }

    public void setPermissions(final ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public void setSimOneId(final String simOneId) {
        this.simOneId = simOneId;
    }

    public void setSimTwoId(final String simTwoId) {
        this.simTwoId = simTwoId;
    }

    /**
     * Returns 1 when both device infos match (including the same set of permissions), 0 otherwise.
     */
    @Override
    public int compareTo(final DeviceInfo deviceInfo) {

        boolean isPermissionArraySame = false;
        // Permissions count as the same only when both lists are non-null and of equal size. A
        // null list on either side leaves the flag false, so the whole comparison returns 0.
        if (permissions != null && deviceInfo.permissions != null &&
                permissions.size() == deviceInfo.permissions.size()) {
            int count = 0;
            // Each element of this list is looked up in the other list with contains, so order
            // does not matter. For example, [CAMERA, SMS] against [SMS, CAMERA] gives a count of
            // 2, which equals the size.
            for (int x = 0; x < permissions.size(); x++) {
                if (deviceInfo.permissions.contains(permissions.get(x))) {
                    count++;
                }
            }

            if (count == permissions.size()) {
                isPermissionArraySame = true;
            }
        }

        // Nine string fields must all be equal. They are read from this object directly, so each
        // must be non-null here or equals throws NullPointerException. accounts, deviceId,
        // cyveRiaKey and both SIM ids take no part in the check.
        if (!appPlatform.equals(deviceInfo.getAppPlatform()) ||
                !appVersion.equals(deviceInfo.getAppVersion()) ||
                !appVersionCode.equals(deviceInfo.getAppVersionCode()) ||
                !osVersion.equals(deviceInfo.getOsVersion()) ||
                !osVersionCode.equals(deviceInfo.getOsVersionCode()) ||
                !deviceBrand.equals(deviceInfo.getDeviceBrand()) ||
                !deviceManufacturer.equals(deviceInfo.getDeviceManufacturer()) ||
                !deviceModel.equals(deviceInfo.getDeviceModel()) ||
                !advertiserId.equals(deviceInfo.getAdvertiserId()) ||
                !isPermissionArraySame) {
            return 0;
        }

        return 1;
    }
}
