package com.zalridex.belleria.app.features.repaymentV2.model;

/**
 * Body of the repayment initiation for a payment by another mode (UPI): the amount to pay.
 */
public class AlternateModeInitiateModel {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
