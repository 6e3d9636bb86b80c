package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

/**
 * Residence details. lock keeps a fixed copy in preferences, save writes the working copy, and
 * unlock clears the locked one.
 */
public class Home implements Entity, Lockable {
    private String residenceType;
    private Address address;
    private Duration currentAddressDuration;
    private Duration currentCityDuration;

    public Address getAddress() {
        return address;
    }

    public Duration getCurrentAddressDuration() {
        return currentAddressDuration;
    }

    public Duration getCurrentCityDuration() {
        return currentCityDuration;
    }

    public String getResidenceType() {
        return residenceType;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setResidence(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveResidence(this);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Updates the existing Duration in place, so anyone holding the object from
     * getCurrentAddressDuration sees the new values. A Duration is created only when none exists.
     */
    public void setDurationInCurrentAddress(int inYears, int inMonths) {
        if (currentAddressDuration == null) {
            currentAddressDuration = new Duration(inYears, inMonths);
        }
        currentAddressDuration.setYears(inYears);
        currentAddressDuration.setMonths(inMonths);
    }

    /**
     * Same in-place rule applies to the city duration.
     */
    public void setDurationInCurrentCity(int inYears, int inMonths) {
        if (currentCityDuration == null) {
            currentCityDuration = new Duration(inYears, inMonths);
        }
        currentCityDuration.setYears(inYears);
        currentCityDuration.setMonths(inMonths);
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setResidence(null);
    }
}
