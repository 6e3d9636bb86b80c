package com.zalridex.belleria.app.libs.transaction.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * A voucher issued for a fund transfer to a shopping partner: its number, its code (the PIN of a
 * gift card) and its value.
 */
public class Voucher implements DomainModel {

    private String voucherNo;
    private String voucherCode;
    private double amount;

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public double getAmount() {
        return amount;
    }
}
