/*
 * Holds an offer's current aip amount and roi beside the previous ones, plus an expiry string. The
 * values are public fields with getters and no setters. expiry is private and can only be read.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class PreApprovedOffer implements DomainModel {

    private String expiry;
    public double aipAmount;
    public double aipRoi;
    public double previousAipAmount;
    public  double previousAipRoi;

    public double getAipAmount() {
        return aipAmount;
    }

    public double getAipRoi() {
        return aipRoi;
    }

    public String getExpiry() {
        return expiry;
    }

    public double getPreviousAipAmount() {
        return previousAipAmount;
    }

    public double getPreviousAipRoi() {
        return previousAipRoi;
    }
}
