/*
 * Holds a loan's status, amount, tenure, interest and a timestamp string, and can parse that
 * string into a Date with a fixed pattern.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetMoneyModel implements DomainModel {


    private String status;
    private double loanAmount;
    private String date;
    private int tenure;
    private BigDecimal interest;
    /**
     * The pattern includes milliseconds and no time zone, so parsed times are read in the device's
     * default zone.
     */
    private final String TXN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public String getDate() {
        return date;
    }

    public Date getDateObject(){
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(TXN_DATE_FORMAT);
        Date date = null;
        try {
            // Any failure, including a null or wrongly shaped date string, is swallowed and yields
            // null, so callers must check the result.
            date = sdf.parse(this.date);
        } catch (Exception e) {
        }
        return date;
    }

    public BigDecimal getInterest() {
        return interest;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public String getStatus() {
        return status;
    }

    public int getTenure() {
        return tenure;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }
}
