/*
 * Holds profile data: current city, AadhaarCard, marital status and a customer id. Like
 * LoanRequest, it persists through the app preferences. save writes the saved profile slot and
 * lock writes the locked slot. unlock writes null to the locked slot only.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

public class Profile implements DomainModel, Lockable {

    private String currentCity;

    private AadhaarCard aadhaarCard;

    private String maritalStatus;

    /**
     * Transient, so Java serialization and Gson's default settings skip it while keeping the other
     * fields.
     */
    private transient String customerId;

    public AadhaarCard getAadhaarCard() {
        return aadhaarCard;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setLockedProfile(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedProfile(this);
    }

    public void setAadhaarCard(AadhaarCard aadhaarCard) {
        this.aadhaarCard = aadhaarCard;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedProfile(null);
    }
}
