package com.zalridex.belleria.app.features.qual.model;

import android.text.TextUtils;

import com.belleria.models.customerdata.GeoLocation;
import com.zalridex.common.framework.model.DomainModel;

import java.io.Serializable;

/**
 * A postal address as the qualification screens edit it: two lines, city, state, pin code and,
 * when known, where it lies.
 */
public class Address implements DomainModel, Serializable {

    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String pincode;
    private GeoLocation geoLocation;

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
     * Valid when it has at least one address line, a city, a state and a pin code.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(addressLine1) && TextUtils.isEmpty(addressLine2))
                && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(pincode);
    }
}
