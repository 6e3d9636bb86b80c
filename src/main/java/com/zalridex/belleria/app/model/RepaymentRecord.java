/*
 * Serializable record of one repayment entry: principal and interest amounts, a reference and
 * description, due and paid dates, a closed flag and a channel. Values are set and read through
 * plain accessors with no checks or derived fields.
 */
package com.zalridex.belleria.app.model;

import java.io.Serializable;
import java.util.Date;

public class RepaymentRecord implements Serializable{

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as later field
     * changes remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Amounts are whole long values; this class applies no scaling, rounding or sum of principal
     * and interest.
     */
    private long principalAmount;
    private long interestAmount;

    private String reference;
    private String description;

    private Date dueDate;
    /**
     * paidDate and closed are set independently, and nothing here requires a paid date when closed
     * is true.
     */
    private Date paidDate;

    private boolean closed;

    private String channel;

    public long getPrincipalAmount() {
        return principalAmount;
    }

    public void setPrincipalAmount(long principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public long getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(long interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getChannel() {
        return channel;
    }
}
