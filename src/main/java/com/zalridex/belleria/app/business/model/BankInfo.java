/*
 * Holds a bank account's number, bank name and IFSC code. It produces a masked form of the number
 * for display and passes itself to the application's preferences through lock, save and unlock.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class BankInfo implements Entity, Lockable {

    private String accountNumber;
    private String bankName;
    private String ifsc;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    /*
     * Masks all but the last four characters of the account number with 'x',
     * adding a space after every fourth mask character.
     */
    public String getObfuscatedAccountNumber() {
        // Null, empty and shorter-than-four numbers come back unchanged, since nothing comes
        // before the last four characters to mask.
        if (TextUtils.isEmpty(accountNumber) || accountNumber.length() < 4) {
            return accountNumber;
        }
        final StringBuilder stringBuilder = new StringBuilder();

        final char[] chars = accountNumber.toCharArray();

        // For "1234567890" this masks six characters with a space after the fourth, and the second
        // loop appends "7890", giving "xxxx xx7890". A twelve-character number gives "xxxx xxxx
        // 9012", with a space before the visible digits. Exactly four characters come back
        // unchanged.
        for (int index = 0; index < chars.length - 4; index++) {
            stringBuilder.append('x');
            if ((index + 1) % 4 == 0) {
                stringBuilder.append(' ');
            }
        }

        for (int index = chars.length - 4; index < chars.length; index++) {
            stringBuilder.append(chars[index]);
        }
        return stringBuilder.toString();
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setBankInfo(BankInfo.this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveBankInfo(BankInfo.this);
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setIfsc(final String ifsc) {
        this.ifsc = ifsc;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setBankInfo(null);
    }
}
