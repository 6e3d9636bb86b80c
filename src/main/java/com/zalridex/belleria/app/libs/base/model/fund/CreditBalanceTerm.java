/*
 * Extends Term with a plan id and a withdrawal range. Equality and hashing use only the two
 * withdrawal bounds, so two instances with different emiPlanId values or different inherited Term
 * fields still compare equal.
 */
package com.zalridex.belleria.app.libs.base.model.fund;

public class CreditBalanceTerm extends Term {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CreditBalanceTerm term = (CreditBalanceTerm) obj;
        // Double.compare counts NaN as equal to itself and tells 0.0 apart from -0.0, which
        // matches the bit patterns that hashCode hashes.
        return Double.compare(term.maximumWithdrawal, maximumWithdrawal) == 0 && Double.compare(term.minimumWithdrawal, minimumWithdrawal) == 0;
    }

    @Override
    public int hashCode() {
        // Each double's 64 bits are folded to 32 as Double.hashCode does, and the two halves are
        // joined with the usual multiplier of 31.
        long bits = Double.doubleToLongBits(maximumWithdrawal);
        int result = (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(minimumWithdrawal);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public double getMaximumWithdrawal() {
        return maximumWithdrawal;
    }

    public double getMinimumWithdrawal() {
        return minimumWithdrawal;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setMaximumWithdrawal(double maximumWithdrawal) {
        this.maximumWithdrawal = maximumWithdrawal;
    }

    public void setMinimumWithdrawal(double minimumWithdrawal) {
        this.minimumWithdrawal = minimumWithdrawal;
    }

    private String emiPlanId;
    private double maximumWithdrawal;
    private double minimumWithdrawal;
}
