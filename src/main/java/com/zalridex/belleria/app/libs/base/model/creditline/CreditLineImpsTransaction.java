/*
 * Extends ImpsTransaction with the credit-line side of a transfer: account and line type, channel
 * and partner, requested amount, rate of interest, tenure, an amortization schedule and vouchers.
 * Fields are set and read through plain accessors with no checks and no derived values. For
 * example, the schedule is not rebuilt when the amount, rate or tenure change. Money and rate use
 * BigDecimal and the tenure is a boxed Integer, so each may be null until set.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreditLineImpsTransaction extends ImpsTransaction {
    private String accountType;
    /**
     * The schedule list is kept as given; it is not checked against amountRequested,
     * rateOfInterest or tenureInMonths.
     */
    private List<AmortizationScheduleItem> amortizationSchedule;
    private BigDecimal amountRequested;
    private String channel;
    private String channelPartner;
    private String lineType;
    private String partnerCode;
    /**
     * BigDecimal keeps the rate's exact decimal digits and scale. For example, 12.5 and 12.50
     * differ under equals, though compareTo treats them as equal.
     */
    private BigDecimal rateOfInterest;
    private Integer tenureInMonths;
    /**
     * Declared as ArrayList, so setVouchers accepts only an ArrayList and getVouchers returns that
     * same list object.
     */
    private ArrayList<Voucher> vouchers;

    public String getAccountType() {
        return accountType;
    }

    public List<AmortizationScheduleItem> getAmortizationSchedule() {
        return amortizationSchedule;
    }

    public BigDecimal getAmountRequested() {
        return amountRequested;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getLineType() {
        return lineType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public BigDecimal getRateOfInterest() {
        return rateOfInterest;
    }

    public Integer getTenureInMonths() {
        return tenureInMonths;
    }

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmortizationSchedule(List<AmortizationScheduleItem> amortizationSchedule) {
        this.amortizationSchedule = amortizationSchedule;
    }

    public void setAmountRequested(BigDecimal amountRequested) {
        this.amountRequested = amountRequested;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setRateOfInterest(BigDecimal rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public void setTenureInMonths(Integer tenureInMonths) {
        this.tenureInMonths = tenureInMonths;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
