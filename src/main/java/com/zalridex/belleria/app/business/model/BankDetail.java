package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;
import com.zalridex.belleria.app.common.util.DateUtils;

import java.util.Date;

/**
 * A bank account found in a statement: bank, account number, statement period and whether it is
 * the primary account. lock keeps it in preferences as the locked bank detail.
 */
public class BankDetail implements Entity, Lockable {
    @SerializedName("account_no")
    private String accountNumber;
    @SerializedName("name")
    private String bankName;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("is_primary")
    private boolean isPrimary;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    /**
     * The statement period as "dd-MM-yyyy to dd-MM-yyyy". The dates come as epoch milliseconds
     * or as yyyy-MM-dd text; anything else gives "".
     */
    public String getFormattedStatementDate() {
        try {
            return String.format("%s to %s", formatStatementDate(startDate), formatStatementDate(endDate));
        } catch (Exception e) {
            return "";
        }
    }

    private static String formatStatementDate(String date) {
        Date parsed;
        try {
            parsed = new Date(Long.parseLong(date));
        } catch (NumberFormatException e) {
            parsed = DateUtils.parseYmdDate(date);
        }
        return DateUtils.formatDate(parsed, "dd-MM-yyyy");
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setBankDetail(this);
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setBankDetail(null);
    }

    @Override
    public void save() {
    }
}
