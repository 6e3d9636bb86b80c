package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;

/**
 * A postal address: two address lines, city, state and pincode.
 */
public class Address implements Entity {
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String pincode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Valid when the first line, city, state and pincode are all filled in.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(addressLine1) && !TextUtils.isEmpty(city)
                && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(pincode);
    }

    /**
     * The filled-in parts joined with ", ", in the order they are written on an envelope.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{addressLine1, addressLine2, city, state, pincode}) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
