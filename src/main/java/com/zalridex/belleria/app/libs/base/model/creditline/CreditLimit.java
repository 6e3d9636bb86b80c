/*
 * Carries the amounts of a credit limit as eight double fields with plain getters and setters and
 * no checks. The class computes nothing and keeps no relation between the figures. Each field
 * starts at 0.0, so an unset amount cannot be told apart from a real zero.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;

public class CreditLimit implements DomainModel
{

    /**
     * Primitive doubles hold binary floating-point values, so a figure like 0.1 is not stored
     * exactly, unlike the BigDecimal amounts in CreditLineImpsTransaction.
     */
    private double approved;
    private double available;
    private double availableAfterCompliance;
    private double availableWithZeroTouch;
    private double pending;
    private double sanctioned;
    private double withdrawable;
    private double withdrawn;

    public double getApproved()
    {
        return approved;
    }

    public double getAvailable()
    {
        return available;
    }

    public double getAvailableAfterCompliance()
    {
        return availableAfterCompliance;
    }

    public double getAvailableWithZeroTouch()
    {
        return availableWithZeroTouch;
    }

    public double getPending()
    {
        return pending;
    }

    public double getSanctioned()
    {
        return sanctioned;
    }

    public double getWithdrawable()
    {
        return withdrawable;
    }

    public double getWithdrawn()
    {
        return withdrawn;
    }

    /**
     * Stores any value without rounding, including negative numbers or NaN.
     */
    public void setApproved(double approved)
    {
        this.approved = approved;
    }

    public void setAvailable(double available)
    {
        this.available = available;
    }

    public void setAvailableAfterCompliance(double availableAfterCompliance)
    {
        this.availableAfterCompliance = availableAfterCompliance;
    }

    public void setAvailableWithZeroTouch(double availableWithZeroTouch)
    {
        this.availableWithZeroTouch = availableWithZeroTouch;
    }

    public void setPending(double pending)
    {
        this.pending = pending;
    }

    public void setSanctioned(double sanctioned)
    {
        this.sanctioned = sanctioned;
    }

    public void setWithdrawable(double withdrawable)
    {
        this.withdrawable = withdrawable;
    }

    public void setWithdrawn(double withdrawn)
    {
        this.withdrawn = withdrawn;
    }
}
