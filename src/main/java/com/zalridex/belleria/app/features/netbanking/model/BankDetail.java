/*
 * Holds one bank account as returned by the net-banking API, with Gson mapping snake_case JSON
 * keys onto the fields. Two accounts count as equal when the bank name and the last four account
 * characters match. hashCode uses the same two values, so the pair stays consistent in hash-based
 * collections. Display helpers mask the account number and format the statement period, and
 * lock/unlock store or clear this object as the locked bank detail in preferences.
 */
package com.zalridex.belleria.app.features.netbanking.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.utils.DateUtils;

import java.util.Date;

public class BankDetail implements DomainModel, Lockable {

    @SerializedName("account_no")
    private String accountNumber;
    @SerializedName("name")
    private String bankName;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("is_primary")
    private boolean isPrimary;
    @SerializedName("start_date")
    private String startDate;
    /**
     * Carries no SerializedName and starts as false.
     */
    private boolean userStatementPresent = false;

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null && obj instanceof BankDetail) {
            BankDetail bankDetail = (BankDetail) obj;
            // Full account numbers are not compared, so accounts at the same bank that share their
            // last four characters are equal.
            if (bankName.equals(bankDetail.getBankName())
                    && getAccountNumberLast4Digits().equals(bankDetail.getAccountNumberLast4Digits())) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the same bank name and last four characters give the same hash, and null
        // parts hash to 0.
        String last4 = getAccountNumberLast4Digits();
        int result = bankName != null ? bankName.hashCode() : 0;
        return 31 * result + (last4 != null ? last4.hashCode() : 0);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Example: 1234567890 gives 7890. A value of four or fewer characters, or null, is returned
     * whole.
     */
    public String getAccountNumberLast4Digits() {
        if (accountNumber != null && accountNumber.length() > 4) {
            return accountNumber.substring(accountNumber.length() - 4);
        }
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFormattedStatementDate() {
        String formattedDate = "";
        try {
            Date startDate = new Date();
            Date endDate = new Date();
            // Numeric strings are read as epoch milliseconds. A non-numeric or null value makes
            // Long.valueOf throw NumberFormatException, which switches to the fallback formatter
            // on the raw strings.
            startDate.setTime(Long.valueOf(this.getStartDate()));
            endDate.setTime(Long.valueOf(this.getEndDate()));
            formattedDate = String.format("%s to %s",
                    DateUtils.getNetBankingFormattedDate(startDate),
                    DateUtils.getNetBankingFormattedDate(endDate));
        } catch (NumberFormatException e) {
            // This format leaves a trailing space after the end date.
            formattedDate = String.format("%s to %s ",
                    DateUtils.getPerfiosFormattedDate(this.getStartDate()),
                    DateUtils.getPerfiosFormattedDate(this.getEndDate()));
        } catch (Exception e) {

        }
        // Stays empty if anything other than NumberFormatException is thrown in the try block.
        return formattedDate;
    }

    @Override
    public void save() {

    }

    public String getObfuscatedAccountNumber() {
        // Replaces all but the last four characters with x and adds a space after every fourth x.
        // Example: 1234567890 has six masked positions and gives xxxx xx7890. Exactly four
        // characters come back unmasked, and shorter, empty or null values are returned as they
        // are.
        if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() >= 4) {
            StringBuilder builder = new StringBuilder();
            char[] charArray = accountNumber.toCharArray();
            for (int i = 0; i < charArray.length - 4; i++) {
                builder.append('x');
                if ((i + 1) % 4 == 0) {
                    builder.append(' ');
                }
            }
            for (int i = charArray.length - 4; i < charArray.length; i++) {
                builder.append(charArray[i]);
            }
            return builder.toString();
        }
        return accountNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isUserStatementPresent() {
        return userStatementPresent;
    }

    @Override
    public void lock() {
        // Stores this instance in preferences as the locked bank detail; unlock clears it by
        // storing null.
        MTApplication.getInstance().getPreferences().setLockedBankDetail(this);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserStatementPresent(boolean userStatementPresent) {
        this.userStatementPresent = userStatementPresent;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedBankDetail(null);
    }
}
