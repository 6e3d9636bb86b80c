/*
 * Extends Address with four more parts (primary address, street, locality and landmark) and joins
 * them into one display string. The six-argument constructor fills only the inherited fields
 * through Address's setters, so the four parts here stay null until their own setters run.
 */
package com.zalridex.belleria.app.features.qual.model;

import android.text.TextUtils;

import com.belleria.models.customerdata.GeoLocation;

public class DetailedAddress extends Address {

    private String landmarkName;
    private String localityName;
    private String primaryAddress;
    private String streetAddress;

    public DetailedAddress(){

    }
    public String getFullAddress(){
        //will join the four address parts and return the full address
        StringBuilder sb = new StringBuilder();
        // Primary address always leads, as "" when null, and each later part is added with a ", "
        // separator only when it is non-empty. For example, primary null, street MG Road and the
        // other two empty give ", MG Road"; all four null give "".
        sb.append(primaryAddress == null ? "" : primaryAddress);
        if (!TextUtils.isEmpty(streetAddress)) {
            sb.append(", ");
            sb.append(streetAddress);
        }
        if (!TextUtils.isEmpty(localityName)) {
            sb.append(", ");
            sb.append(localityName);
        }
        if (!TextUtils.isEmpty(landmarkName)) {
            sb.append(", ");
            sb.append(landmarkName);
        }
        return sb.toString();
    }



    public String getLandmarkName() {
        return landmarkName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getPrimaryAddress() {
        return primaryAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setLandmarkName(String landmarkName) {
        this.landmarkName = landmarkName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setPrimaryAddress(String primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    /**
     * Sets only base Address fields, geoLocation and pinCode included, through the inherited
     * setters.
     */
    public DetailedAddress(String addressLine1,
                           String addressLine2,
                           String city,
                           String state,
                           GeoLocation geoLocation,
                           String pinCode){
        setAddressLine1(addressLine1);
        setAddressLine2(addressLine2);
        setCity(city);
        setState(state);
        setGeoLocation(geoLocation);
        setPincode(pinCode);
    }


}
