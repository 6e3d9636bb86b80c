/*
 * Holds a residence record made of a residence type, two year-and-month durations and a detailed
 * address. Its lock, unlock and save methods pass this object to the application's preferences,
 * which keep a locked slot and a saved slot apart. The duration setters create a Duration on first
 * use and update that same instance on later calls.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.model.Duration;

public class Home implements DomainModel, Lockable {
    private String residenceType;
    private Duration currentAddressDuration;
    private Duration currentCityDuration;
    private DetailedAddress address;

    @Override
    public void lock() {
        // Stores this object as the locked residence; the saved slot written by save is left
        // alone.
        MTApplication.getInstance().getPreferences().setLockedResidence(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedResidence(this);
    }

    @Override
    public void unlock() {
        // Clears the locked slot by storing null; an earlier save is kept.
        MTApplication.getInstance().getPreferences().setLockedResidence(null);
    }

    public DetailedAddress getAddress() {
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

    public void setAddress(DetailedAddress address) {
        this.address = address;
    }

    /**
     * The first call builds a Duration from the arguments, and later calls change the existing
     * instance in place, so a caller holding the old reference sees the new values. For example,
     * setDurationInCurrentAddress(2, 5) on a fresh Home creates Duration(2, 5), and the two
     * setters then write 2 and 5 again.
     */
    public void setDurationInCurrentAddress(int years, int months) {
        if (currentAddressDuration == null) {
            currentAddressDuration = new Duration(years, months);
        }
        currentAddressDuration.setYears(years);
        currentAddressDuration.setMonths(months);
    }

    public void setDurationInCurrentCity(int years, int months) {
        if (currentCityDuration == null) {
            currentCityDuration = new Duration(years, months);
        }
        currentCityDuration.setYears(years);
        currentCityDuration.setMonths(months);
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }
}
