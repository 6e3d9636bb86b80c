/*
 * Summarises one credit line: its status and type, interest rate, limit details, withdrawal
 * counters, priority and the channel partners it applies to. The limit amounts live in a nested
 * CreditLimit object. maxLimit and the counters are primitives here that default to 0 or false.
 * Getters and setters store and return values as given, with no arithmetic between the counters
 * and no range checks.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.model.ChannelPartner;

import java.util.List;

public class CreditLineInfo implements DomainModel {

    private String activeStatus;
    private double rateOfInterest;
    /**
     * May be null until setLimit is called. The CreditLimit object is shared by reference with
     * whoever set it.
     */
    private CreditLimit limit;
    private double maxLimit;
    private String lineType;
    /**
     * maxWithdrawals, remainingWithdrawals and successfulWithdrawals are set separately, and
     * nothing here keeps remaining equal to max minus successful. For example, with max 5 and
     * successful 2, remaining is whatever value was last set.
     */
    private int maxWithdrawals;
    private List<ChannelPartner> channelPartners;
    private int priority;
    private int remainingWithdrawals;
    private int successfulWithdrawals;
    private boolean platFormFees;

    /**
     * The getter and setter tie this value to CreditLineManager.ActiveStatus, but nothing in this
     * class checks the string at runtime.
     */
    @CreditLineManager.ActiveStatus
    public String getActiveStatus() {
        return activeStatus;
    }

    public List<ChannelPartner> getChannelPartners() {
        return channelPartners;
    }

    public CreditLimit getLimit() {
        return limit;
    }

    /**
     * Like activeStatus, the line type is tied to CreditLineManager.LineType only by the
     * annotation; any String can still be stored.
     */
    @CreditLineManager.LineType
    public String getLineType() {
        return lineType;
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    public int getMaxWithdrawals() {
        return maxWithdrawals;
    }

    public int getPriority() {
        return priority;
    }

    public double getRateOfInterest() {
        return rateOfInterest;
    }

    public int getRemainingWithdrawals() {
        return remainingWithdrawals;
    }

    public int getSuccessfulWithdrawals() {
        return successfulWithdrawals;
    }

    public boolean isPlatFormFees() {
        return platFormFees;
    }

    public void setActiveStatus(@CreditLineManager.ActiveStatus String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setChannelPartners(List<ChannelPartner> channelPartners) {
        this.channelPartners = channelPartners;
    }

    public void setLimit(CreditLimit limit) {
        this.limit = limit;
    }

    public void setLineType(@CreditLineManager.LineType String lineType) {
        this.lineType = lineType;
    }

    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMaxWithdrawals(int maxWithdrawals) {
        this.maxWithdrawals = maxWithdrawals;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRemainingWithdrawals(int remainingWithdrawals) {
        this.remainingWithdrawals = remainingWithdrawals;
    }

    public void setSuccessfulWithdrawals(int successfulWithdrawals) {
        this.successfulWithdrawals = successfulWithdrawals;
    }
}
