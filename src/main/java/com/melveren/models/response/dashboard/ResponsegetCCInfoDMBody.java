/*
 * Holds one credit card's dashboard details as strings. Gson fills it from JSON, and Android
 * passes it between components as a Parcelable. It has two groups of fields: annotated base fields
 * that start as an empty string, and GetBalance fields that start null and are filled from JSON or
 * through setters. Several getters merge the two groups, returning the GetBalance value when it is
 * non-empty and the base value otherwise. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because Parcel data carries no field names.
 */
package com.melveren.models.response.dashboard;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Amounts, limits, dates, flags and codes are all kept as plain strings. Nothing here parses,
 * formats or checks them, so callers must convert and check values themselves.
 */
public class ResponsegetCCInfoDMBody implements Parcelable {
    /**
     * Each field in this group starts as "", so a JSON reply that omits the key leaves an empty
     * string rather than null when Gson builds the object through the no-argument constructor.
     */
    @SerializedName("cardNumber")
    private String cardNumber = "";
    @SerializedName("totalCreditLimit")
    private String totalCreditLimit = "";
    @SerializedName("totalCashLimit")
    private String totalCashLimit = "";
    @SerializedName("availableCreditLimit")
    private String availableCreditLimit = "";
    @SerializedName("availableCashLimit")
    private String availableCashLimit = "";
    @SerializedName("totalBalance")
    private String totalBalance = "";
    @SerializedName("cardHolderName")
    private String cardHolderName = "";
    @SerializedName("cardLogo")
    private String cardLogo = "";
    @SerializedName("logoDescription")
    private String logoDescription = "";
    @SerializedName("cyclePaymentTotalAmount")
    private String cyclePaymentTotalAmount = "";
    @SerializedName("cyclePaymentMade")
    private String cyclePaymentMade = "";
    @SerializedName("currentCycleBalancePending")
    private String currentCycleBalancePending = "";
    @SerializedName("paymentDueDate")
    private String paymentDueDate = "";
    @SerializedName("lastPaymentAmount")
    private String lastPaymentAmount = "";
    @SerializedName("lastPaymentDate")
    private String lastPaymentDate = "";
    @SerializedName("rewardPointsAvailable")
    private String rewardPointsAvailable = "";
    @SerializedName("rewardPointsToExpiry")
    private String rewardPointsToExpiry = "";
    @SerializedName("rewardPointsExpiryDate")
    private String rewardPointsExpiryDate = "";
    @SerializedName("currencyCode")
    private String currencyCode = "";
    @SerializedName("mobileNo")
    private String mobileNo = "";
    @SerializedName("unbilledOutstandingAmount")
    private String unbilledOutstandingAmount = "";
    @SerializedName("statementDate")
    private String statementDate = "";
    @SerializedName("cardFlag")
    private String cardFlag = "";
    @SerializedName("accountStatus")
    private String accountStatus = "";
    @SerializedName("estimateFlag")
    private String estimateFlag = "";
    @SerializedName("accountNumber")
    private String accountNumber = "";
    @SerializedName("maxCreditLimit")
    private String maxCreditLimit = "";
    @SerializedName("maxCashLimit")
    private String maxCashLimit = "";
    @SerializedName("totalAmountDue")
    private String totalAmountDue = "";
    /**
     * The key string is what Gson matches in the JSON. It is spelled minimumAmout, as are the
     * field, getter and setter, so the field can be renamed only if the annotation keeps that
     * exact string.
     */
    @SerializedName("minimumAmout")
    private String minimumAmout = "";


    private String availableCreditLimitGetBalance;
    private String availableCashLimitGetBalance;
    private String lastPaymentAmountGetBalance;
    private String lastPaymentDateGetBalance;

    /**
     * Read by getMinimumAmout as the override for minimumAmout, despite the different spelling of
     * the two names.
     */
    private String minimumAmountDueGetBalance;
    private String unbilledOutstandingAmountGetBalance;


    @SerializedName("cardStatus")
    private String cardStatusGetBalance;
    @SerializedName("cardBlockCode")
    private String cardBlockCodeGetBalance;
    /**
     * Has no annotation, unlike blockCode2GetBalance, so the key Gson looks for comes from this
     * field's own name under its naming policy, not from blockCode1.
     */
    private String blockCode1GetBalance;
    @SerializedName("blockCode2")
    private String blockCode2GetBalance;
    /**
     * The only field left out of writeToParcel and the Parcel constructor, so a copy rebuilt from
     * a Parcel has it null until setMessageDateTime is called again. toString still prints it.
     */
    private String messageDateTime;

    private String dateOfBirthGetBalance;
    /**
     * Override for totalBalance: getTotalBalance returns this value whenever it is non-empty.
     */
    private String currentBalanceGetBalance;
    /**
     * Filled from the cardIssueDate key. It has no setter, so within this class only Gson and the
     * Parcel constructor assign it.
     */
    @SerializedName("cardIssueDate")
    private String cardIssueDate;
    /**
     * Overrides for the two total limits, read by getTotalCreditLimit and getTotalCashLimit.
     */
    private String totalCreditLimitGetBalance;
    private String totalCashLimitGetBalance;

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Prefers the GetBalance value. With totalCreditLimit "5000" and totalCreditLimitGetBalance
     * "4500" it returns "4500". With the override null or "" it returns "5000". TextUtils.isEmpty
     * is true for null and for length zero, so a blank value such as " " still counts as set and
     * wins.
     */
    public String getTotalCreditLimit() {
        if(totalCreditLimitGetBalance!=null && !TextUtils.isEmpty(totalCreditLimitGetBalance))
            return totalCreditLimitGetBalance;
        return totalCreditLimit;
    }

    /**
     * Same override rule as getTotalCreditLimit. totalCashLimitGetBalance has a setter but no
     * getter of its own, so this method and writeToParcel are where it is read.
     */
    public String getTotalCashLimit() {
        if(totalCashLimitGetBalance!=null&& !TextUtils.isEmpty(totalCashLimitGetBalance))
            return totalCashLimitGetBalance;

        return totalCashLimit;
    }

    /**
     * Returns availableCreditLimitGetBalance when it is non-empty, else availableCreditLimit. The
     * result is "" when neither was filled, or null if the base field was set to null by a setter
     * or a Parcel.
     */
    public String getAvailableCreditLimit() {
        if(availableCreditLimitGetBalance!=null && !TextUtils.isEmpty(availableCreditLimitGetBalance))
            return availableCreditLimitGetBalance;
        return availableCreditLimit;
    }

    /**
     * Same rule for the cash limit: with availableCashLimitGetBalance null and availableCashLimit
     * "800" it returns "800".
     */
    public String getAvailableCashLimit() {
        if(availableCashLimitGetBalance!=null && !TextUtils.isEmpty(availableCashLimitGetBalance))
            return availableCashLimitGetBalance;
        return availableCashLimit;
    }

    /**
     * The override comes from currentBalanceGetBalance, whose name differs from totalBalance.
     * Calling setCurrentBalanceGetBalance with a non-empty value changes what this returns, and
     * setTotalBalance then has no visible effect here.
     */
    public String getTotalBalance() {
        if(currentBalanceGetBalance!=null&& !TextUtils.isEmpty(currentBalanceGetBalance))
            return currentBalanceGetBalance;
        return totalBalance;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public String getLogoDescription() {
        return logoDescription;
    }

    /**
     * The cycle payment and due date values have no GetBalance counterpart and are returned
     * exactly as stored.
     */
    public String getCyclePaymentTotalAmount() {
        return cyclePaymentTotalAmount;
    }

    public String getCyclePaymentMade() {
        return cyclePaymentMade;
    }

    public String getCurrentCycleBalancePending() {
        return currentCycleBalancePending;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    /**
     * The last payment amount and date are resolved separately. A non-empty override amount
     * combined with an empty override date returns the new amount here and the base
     * lastPaymentDate from getLastPaymentDate.
     */
    public String getLastPaymentAmount() {
        if(lastPaymentAmountGetBalance!=null && !TextUtils.isEmpty(lastPaymentAmountGetBalance))
            return lastPaymentAmountGetBalance;
        return lastPaymentAmount;
    }

    public String getLastPaymentDate() {
        if(lastPaymentDateGetBalance!=null && !TextUtils.isEmpty(lastPaymentDateGetBalance))
            return lastPaymentDateGetBalance;
        return lastPaymentDate;
    }

    /**
     * Reward point values have no override and come back as received, "" if the JSON lacked them.
     */
    public String getRewardPointsAvailable() {
        return rewardPointsAvailable;
    }

    public String getRewardPointsToExpiry() {
        return rewardPointsToExpiry;
    }

    public String getRewardPointsExpiryDate() {
        return rewardPointsExpiryDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Same override rule for the unbilled amount. With unbilledOutstandingAmountGetBalance "" and
     * unbilledOutstandingAmount "120.50" it returns "120.50".
     */
    public String getUnbilledOutstandingAmount() {
        if(unbilledOutstandingAmountGetBalance!=null && !TextUtils.isEmpty(unbilledOutstandingAmountGetBalance))
            return unbilledOutstandingAmountGetBalance;
        return unbilledOutstandingAmount;
    }

    public String getStatementDate() {
        return statementDate;
    }

    /**
     * Flags and status strings are returned unchanged; the class does not interpret or compare
     * them.
     */
    public String getCardFlag() {
        return cardFlag;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getEstimateFlag() {
        return estimateFlag;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMaxCreditLimit() {
        return maxCreditLimit;
    }

    public String getMaxCashLimit() {
        return maxCashLimit;
    }

    /**
     * totalAmountDue has no override, unlike the minimum amount getter that follows.
     */
    public String getTotalAmountDue() {
        return totalAmountDue;
    }

    /**
     * Falls back to minimumAmout only when minimumAmountDueGetBalance is null or empty. The getter
     * keeps the minimumAmout spelling so it pairs with the JSON key.
     */
    public String getMinimumAmout() {
        if(minimumAmountDueGetBalance!=null && !TextUtils.isEmpty(minimumAmountDueGetBalance))
            return minimumAmountDueGetBalance;
        return minimumAmout;
    }

    /**
     * The getters from here down return the raw GetBalance fields with no fallback. They return
     * null when nothing was assigned, where the merged getters above would return the base value.
     */
    public String getAvailableCreditLimitGetBalance() {
        return availableCreditLimitGetBalance;
    }

    public String getAvailableCashLimitGetBalance() {
        return availableCashLimitGetBalance;
    }

    public String getLastPaymentAmountGetBalance() {
        return lastPaymentAmountGetBalance;
    }

    public String getLastPaymentDateGetBalance() {
        return lastPaymentDateGetBalance;
    }

    public String getMinimumAmountDueGetBalance() {
        return minimumAmountDueGetBalance;
    }

    public String getUnbilledOutstandingAmountGetBalance() {
        return unbilledOutstandingAmountGetBalance;
    }


    public String getCardStatusGetBalance() {
        return cardStatusGetBalance;
    }

    public String getCardBlockCodeGetBalance() {
        return cardBlockCodeGetBalance;
    }

    public String getBlockCode1GetBalance() {
        return blockCode1GetBalance;
    }

    public String getBlockCode2GetBalance() {
        return blockCode2GetBalance;
    }

    /**
     * The only setter whose field is outside the Parcel round trip, so a value set here is lost
     * when the object is written to a Parcel and read back.
     */
    public void setMessageDateTime(String messageDateTime) {
        this.messageDateTime = messageDateTime;
    }

    public String getMessageDateTime() {
        return messageDateTime;
    }

    public String getDateOfBirthGetBalance() {
        return dateOfBirthGetBalance;
    }

    public String getCurrentBalanceGetBalance() {
        return currentBalanceGetBalance;
    }

    public String getCardIssueDate() {
        return cardIssueDate;
    }

    public String getTotalCreditLimitGetBalance() {
        return totalCreditLimitGetBalance;
    }

    /**
     * Setters store the argument as given, with no trimming or checks. Setting a base field to
     * null makes its merged getter return null when the matching override is also null or empty.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setTotalCreditLimit(String totalCreditLimit) {
        this.totalCreditLimit = totalCreditLimit;
    }

    public void setTotalCashLimit(String totalCashLimit) {
        this.totalCashLimit = totalCashLimit;
    }

    public void setAvailableCreditLimit(String availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    public void setAvailableCashLimit(String availableCashLimit) {
        this.availableCashLimit = availableCashLimit;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardLogo(String cardLogo) {
        this.cardLogo = cardLogo;
    }

    public void setLogoDescription(String logoDescription) {
        this.logoDescription = logoDescription;
    }

    public void setCyclePaymentTotalAmount(String cyclePaymentTotalAmount) {
        this.cyclePaymentTotalAmount = cyclePaymentTotalAmount;
    }

    public void setCyclePaymentMade(String cyclePaymentMade) {
        this.cyclePaymentMade = cyclePaymentMade;
    }

    public void setCurrentCycleBalancePending(String currentCycleBalancePending) {
        this.currentCycleBalancePending = currentCycleBalancePending;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setLastPaymentAmount(String lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setRewardPointsAvailable(String rewardPointsAvailable) {
        this.rewardPointsAvailable = rewardPointsAvailable;
    }

    public void setRewardPointsToExpiry(String rewardPointsToExpiry) {
        this.rewardPointsToExpiry = rewardPointsToExpiry;
    }

    public void setRewardPointsExpiryDate(String rewardPointsExpiryDate) {
        this.rewardPointsExpiryDate = rewardPointsExpiryDate;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUnbilledOutstandingAmount(String unbilledOutstandingAmount) {
        this.unbilledOutstandingAmount = unbilledOutstandingAmount;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public void setCardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setEstimateFlag(String estimateFlag) {
        this.estimateFlag = estimateFlag;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setMaxCreditLimit(String maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public void setMaxCashLimit(String maxCashLimit) {
        this.maxCashLimit = maxCashLimit;
    }

    public void setTotalAmountDue(String totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    public void setMinimumAmout(String minimumAmout) {
        this.minimumAmout = minimumAmout;
    }

    /**
     * Setting a GetBalance field to a non-empty string makes the matching merged getter return it
     * instead of the base value; setting it to "" or null brings the base value back.
     */
    public void setAvailableCreditLimitGetBalance(String availableCreditLimitGetBalance) {
        this.availableCreditLimitGetBalance = availableCreditLimitGetBalance;
    }

    public void setAvailableCashLimitGetBalance(String availableCashLimitGetBalance) {
        this.availableCashLimitGetBalance = availableCashLimitGetBalance;
    }

    public void setLastPaymentAmountGetBalance(String lastPaymentAmountGetBalance) {
        this.lastPaymentAmountGetBalance = lastPaymentAmountGetBalance;
    }

    public void setLastPaymentDateGetBalance(String lastPaymentDateGetBalance) {
        this.lastPaymentDateGetBalance = lastPaymentDateGetBalance;
    }

    public void setMinimumAmountDueGetBalance(String minimumAmountDueGetBalance) {
        this.minimumAmountDueGetBalance = minimumAmountDueGetBalance;
    }

    public void setUnbilledOutstandingAmountGetBalance(String unbilledOutstandingAmountGetBalance) {
        this.unbilledOutstandingAmountGetBalance = unbilledOutstandingAmountGetBalance;
    }

    /**
     * The status and block-code setters only store values; no getter in the class combines these
     * with other fields.
     */
    public void setCardStatusGetBalance(String cardStatusGetBalance) {
        this.cardStatusGetBalance = cardStatusGetBalance;
    }

    public void setCardBlockCodeGetBalance(String cardBlockCodeGetBalance) {
        this.cardBlockCodeGetBalance = cardBlockCodeGetBalance;
    }

    public void setBlockCode1GetBalance(String blockCode1GetBalance) {
        this.blockCode1GetBalance = blockCode1GetBalance;
    }

    public void setBlockCode2GetBalance(String blockCode2GetBalance) {
        this.blockCode2GetBalance = blockCode2GetBalance;
    }

    public void setDateOfBirthGetBalance(String dateOfBirthGetBalance) {
        this.dateOfBirthGetBalance = dateOfBirthGetBalance;
    }

    /**
     * This value is what getTotalBalance returns when it is non-empty, so setting it changes the
     * merged total balance as well.
     */
    public void setCurrentBalanceGetBalance(String currentBalanceGetBalance) {
        this.currentBalanceGetBalance = currentBalanceGetBalance;
    }

    public void setTotalCreditLimitGetBalance(String totalCreditLimitGetBalance) {
        this.totalCreditLimitGetBalance = totalCreditLimitGetBalance;
    }

    /**
     * Read back only through getTotalCashLimit and writeToParcel, since no plain getter exists for
     * it.
     */
    public void setTotalCashLimitGetBalance(String totalCashLimitGetBalance) {
        this.totalCashLimitGetBalance = totalCashLimitGetBalance;
    }

    /**
     * Builds the text from the raw fields, not the merged getters, so totalCreditLimit here can
     * differ from getTotalCreditLimit(). It leaves out dateOfBirthGetBalance,
     * currentBalanceGetBalance, cardIssueDate, totalCreditLimitGetBalance and
     * totalCashLimitGetBalance, and null fields appear as the word null.
     */
    @Override
    public String toString() {
        return "ResponsegetCCInfoDMBody{" +
                "cardNumber='" + cardNumber + '\'' +
                ", totalCreditLimit='" + totalCreditLimit + '\'' +
                ", totalCashLimit='" + totalCashLimit + '\'' +
                ", availableCreditLimit='" + availableCreditLimit + '\'' +
                ", availableCashLimit='" + availableCashLimit + '\'' +
                ", totalBalance='" + totalBalance + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", cardLogo='" + cardLogo + '\'' +
                ", logoDescription='" + logoDescription + '\'' +
                ", cyclePaymentTotalAmount='" + cyclePaymentTotalAmount + '\'' +
                ", cyclePaymentMade='" + cyclePaymentMade + '\'' +
                ", currentCycleBalancePending='" + currentCycleBalancePending + '\'' +
                ", paymentDueDate='" + paymentDueDate + '\'' +
                ", lastPaymentAmount='" + lastPaymentAmount + '\'' +
                ", lastPaymentDate='" + lastPaymentDate + '\'' +
                ", rewardPointsAvailable='" + rewardPointsAvailable + '\'' +
                ", rewardPointsToExpiry='" + rewardPointsToExpiry + '\'' +
                ", rewardPointsExpiryDate='" + rewardPointsExpiryDate + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", unbilledOutstandingAmount='" + unbilledOutstandingAmount + '\'' +
                ", statementDate='" + statementDate + '\'' +
                ", cardFlag='" + cardFlag + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", estimateFlag='" + estimateFlag + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", maxCreditLimit='" + maxCreditLimit + '\'' +
                ", maxCashLimit='" + maxCashLimit + '\'' +
                ", totalAmountDue='" + totalAmountDue + '\'' +
                ", minimumAmout='" + minimumAmout + '\'' +
                ", cardStatusGetBalance='" + cardStatusGetBalance + '\'' +
                ", cardBlockCodeGetBalance='" + cardBlockCodeGetBalance + '\'' +
                ", blockCode1GetBalance='" + blockCode1GetBalance + '\'' +
                ", blockCode2GetBalance='" + blockCode2GetBalance + '\'' +
                ", messageDateTime='" + messageDateTime + '\'' +
                ", availableCreditLimitGetBalance='" + availableCreditLimitGetBalance + '\'' +
                ", availableCashLimitGetBalance='" + availableCashLimitGetBalance + '\'' +
                ", lastPaymentAmountGetBalance='" + lastPaymentAmountGetBalance + '\'' +
                ", lastPaymentDateGetBalance='" + lastPaymentDateGetBalance + '\'' +
                ", minimumAmountDueGetBalance='" + minimumAmountDueGetBalance + '\'' +
                ", unbilledOutstandingAmountGetBalance='" + unbilledOutstandingAmountGetBalance + '\'' +
                '}';
    }

    /**
     * Returns 0 because every field written is a String, so the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 45 strings in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a line here without the same change there shifts every later
     * value into the wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        dest.writeString(this.totalCreditLimit);
        dest.writeString(this.totalCashLimit);
        dest.writeString(this.availableCreditLimit);
        dest.writeString(this.availableCashLimit);
        dest.writeString(this.totalBalance);
        dest.writeString(this.cardHolderName);
        dest.writeString(this.cardLogo);
        dest.writeString(this.logoDescription);
        dest.writeString(this.cyclePaymentTotalAmount);
        dest.writeString(this.cyclePaymentMade);
        dest.writeString(this.currentCycleBalancePending);
        dest.writeString(this.paymentDueDate);
        dest.writeString(this.lastPaymentAmount);
        dest.writeString(this.lastPaymentDate);
        dest.writeString(this.rewardPointsAvailable);
        dest.writeString(this.rewardPointsToExpiry);
        dest.writeString(this.rewardPointsExpiryDate);
        dest.writeString(this.currencyCode);
        dest.writeString(this.mobileNo);
        dest.writeString(this.unbilledOutstandingAmount);
        dest.writeString(this.statementDate);
        dest.writeString(this.cardFlag);
        dest.writeString(this.accountStatus);
        dest.writeString(this.estimateFlag);
        dest.writeString(this.accountNumber);
        dest.writeString(this.maxCreditLimit);
        dest.writeString(this.maxCashLimit);
        dest.writeString(this.totalAmountDue);
        dest.writeString(this.minimumAmout);
        // After the 30 base fields come the GetBalance fields in their declaration order, skipping
        // messageDateTime, which the constructor mirrors exactly.
        dest.writeString(this.availableCreditLimitGetBalance);
        dest.writeString(this.availableCashLimitGetBalance);
        dest.writeString(this.lastPaymentAmountGetBalance);
        dest.writeString(this.lastPaymentDateGetBalance);
        dest.writeString(this.minimumAmountDueGetBalance);
        dest.writeString(this.unbilledOutstandingAmountGetBalance);
        dest.writeString(this.cardStatusGetBalance);
        dest.writeString(this.cardBlockCodeGetBalance);
        dest.writeString(this.blockCode1GetBalance);
        dest.writeString(this.blockCode2GetBalance);
        dest.writeString(this.dateOfBirthGetBalance);
        dest.writeString(this.currentBalanceGetBalance);
        dest.writeString(this.cardIssueDate);
        dest.writeString(this.totalCreditLimitGetBalance);
        dest.writeString(this.totalCashLimitGetBalance);
    }

    /**
     * Gson uses this no-argument constructor when it exists, which is what lets the ""
     * initializers run before JSON values are applied.
     */
    public ResponsegetCCInfoDMBody() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. The field initializers run
     * first, but each readString overwrites them, so a field that was null when written ends up
     * null here rather than "".
     */
    public ResponsegetCCInfoDMBody(Parcel in) {
        this.cardNumber = in.readString();
        this.totalCreditLimit = in.readString();
        this.totalCashLimit = in.readString();
        this.availableCreditLimit = in.readString();
        this.availableCashLimit = in.readString();
        this.totalBalance = in.readString();
        this.cardHolderName = in.readString();
        this.cardLogo = in.readString();
        this.logoDescription = in.readString();
        this.cyclePaymentTotalAmount = in.readString();
        this.cyclePaymentMade = in.readString();
        this.currentCycleBalancePending = in.readString();
        this.paymentDueDate = in.readString();
        this.lastPaymentAmount = in.readString();
        this.lastPaymentDate = in.readString();
        this.rewardPointsAvailable = in.readString();
        this.rewardPointsToExpiry = in.readString();
        this.rewardPointsExpiryDate = in.readString();
        this.currencyCode = in.readString();
        this.mobileNo = in.readString();
        this.unbilledOutstandingAmount = in.readString();
        this.statementDate = in.readString();
        this.cardFlag = in.readString();
        this.accountStatus = in.readString();
        this.estimateFlag = in.readString();
        this.accountNumber = in.readString();
        this.maxCreditLimit = in.readString();
        this.maxCashLimit = in.readString();
        this.totalAmountDue = in.readString();
        this.minimumAmout = in.readString();
        // Position 31 onward holds the GetBalance fields, matching the write side line for line.
        this.availableCreditLimitGetBalance = in.readString();
        this.availableCashLimitGetBalance = in.readString();
        this.lastPaymentAmountGetBalance = in.readString();
        this.lastPaymentDateGetBalance = in.readString();
        this.minimumAmountDueGetBalance = in.readString();
        this.unbilledOutstandingAmountGetBalance = in.readString();
        this.cardStatusGetBalance = in.readString();
        this.cardBlockCodeGetBalance = in.readString();
        this.blockCode1GetBalance = in.readString();
        this.blockCode2GetBalance = in.readString();
        this.dateOfBirthGetBalance = in.readString();
        this.currentBalanceGetBalance = in.readString();
        this.cardIssueDate = in.readString();
        this.totalCreditLimitGetBalance = in.readString();
        this.totalCashLimitGetBalance = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    @SerializedName("currentBalance")
    public static final Creator<ResponsegetCCInfoDMBody> CREATOR = new Creator<ResponsegetCCInfoDMBody>() {
        @Override
        public ResponsegetCCInfoDMBody createFromParcel(Parcel source) {
            return new ResponsegetCCInfoDMBody(source);
        }

        @Override
        public ResponsegetCCInfoDMBody[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new ResponsegetCCInfoDMBody[size];
        }
    };
}
