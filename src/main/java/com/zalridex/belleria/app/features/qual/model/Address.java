package com.zalridex.belleria.app.features.qual.model;

import android.text.TextUtils;

import com.belleria.models.customerdata.GeoLocation;
import com.zalridex.common.framework.model.DomainModel;

/**
 * A postal address of the customer (home, Aadhaar, office): its lines, city, state, 6-digit PIN
 * code and, where known, its position.
 */
public class Address implements DomainModel {

    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String pincode;
    private GeoLocation geoLocation;

    public Address() {
    }

    /**
     * A null PIN code leaves the PIN code empty.
     */
    public Address(String addressLine1, String addressLine2, String city, String state, GeoLocation geoLocation, Integer pincode) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.geoLocation = geoLocation;
        this.pincode = pincode == null ? null : String.valueOf(pincode);
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    /**
     * A usable address has its first line, city, state and a 6-digit PIN code.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(addressLine1) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)
                && pincode != null && pincode.matches("\\d{6}");
    }
}
