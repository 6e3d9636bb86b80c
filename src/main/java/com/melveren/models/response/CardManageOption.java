/*
 * Stores card settings as ten on/off flags, each with an amount for one of five transaction kinds
 * (domestic and international), plus three limits and an otp string, and moves them between
 * Android components as a Parcelable. Callers build it with the no-arg constructor and setters.
 * writeToParcel flattens all 24 fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The parcel layout is three doubles, one
 * string, ten flag bytes, then ten amount doubles, so any field that is added or moved must change
 * both methods in the same way.
 */
package com.melveren.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CardManageOption implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this static field, which the Parcelable
     * contract requires to be named CREATOR. createFromParcel hands straight to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CardManageOption> CREATOR = new Parcelable.Creator<CardManageOption>() {

        @Override
        public CardManageOption createFromParcel(Parcel source) {
            return new CardManageOption(source);
        }

        @Override
        public CardManageOption[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new CardManageOption[size];
        }
    };
    /**
     * Each flag field pairs by name with the amount field declared after it, but the class keeps
     * no link between them. An amount is stored and parcelled even when its flag is false.
     */
    private boolean domesticCashWithdrawal;
    private double domesticCashWithdrawalAmt;
    private boolean domesticContactlessTransaction;
    private double domesticContactlessTransactionAmt;
    private boolean domesticMOTO;
    private double domesticMOTOAmt;
    private boolean domesticOnlineTransaction;
    private double domesticOnlineTransactionAmt;
    private boolean domesticPOSTransaction;
    private double domesticPOSTransactionAmt;
    private boolean internationalCashWithdrawal;
    private double internationalCashWithdrawalAmt;
    private boolean internationalContactlessTransaction;
    private double internationalContactlessTransactionAmt;
    private boolean internationalMOTO;
    private double internationalMOTOAmt;
    private boolean internationalOnlineTransaction;
    private double internationalOnlineTransactionAmt;
    private boolean internationalPOSTransaction;
    private double internationalPOSTransactionAmt;
    /**
     * The three limits are independent doubles with no checks against the per-kind amounts, and
     * they stay 0.0 when never set.
     */
    private double availableLimit;

    private double maxCreditLimit;

    private double maxCashLimit;

    /**
     * The only reference-typed field, so it is the only one left null by the no-arg constructor.
     * Parcel.writeString and readString carry a null through the parcel as null.
     */
    private String otp;

    /**
     * Leaves every flag false, every amount and limit 0.0 and otp null, for callers that fill the
     * object through setters.
     */
    public CardManageOption() {

    }

    public double getAvailableLimit() {
        return availableLimit;
    }

    public double getDomesticCashWithdrawalAmt() {
        return domesticCashWithdrawalAmt;
    }

    public double getDomesticContactlessTransactionAmt() {
        return domesticContactlessTransactionAmt;
    }

    public double getDomesticMOTOAmt() {
        return domesticMOTOAmt;
    }

    public double getDomesticOnlineTransactionAmt() {
        return domesticOnlineTransactionAmt;
    }

    public double getDomesticPOSTransactionAmt() {
        return domesticPOSTransactionAmt;
    }

    public double getInternationalCashWithdrawalAmt() {
        return internationalCashWithdrawalAmt;
    }

    public double getInternationalContactlessTransactionAmt() {
        return internationalContactlessTransactionAmt;
    }

    public double getInternationalMOTOAmt() {
        return internationalMOTOAmt;
    }

    public double getInternationalOnlineTransactionAmt() {
        return internationalOnlineTransactionAmt;
    }

    public double getInternationalPOSTransactionAmt() {
        return internationalPOSTransactionAmt;
    }

    public double getMaxCashLimit() {
        return maxCashLimit;
    }

    public double getMaxCreditLimit() {
        return maxCreditLimit;
    }

    public String getOtp() {
        return otp;
    }

    public boolean isDomesticCashWithdrawal() {
        return domesticCashWithdrawal;
    }

    public boolean isDomesticContactlessTransaction() {
        return domesticContactlessTransaction;
    }

    public boolean isDomesticMOTO() {
        return domesticMOTO;
    }

    public boolean isDomesticOnlineTransaction() {
        return domesticOnlineTransaction;
    }

    public boolean isDomesticPOSTransaction() {
        return domesticPOSTransaction;
    }

    public boolean isInternationalCashWithdrawal() {
        return internationalCashWithdrawal;
    }

    public boolean isInternationalContactlessTransaction() {
        return internationalContactlessTransaction;
    }

    public boolean isInternationalMOTO() {
        return internationalMOTO;
    }

    public boolean isInternationalOnlineTransaction() {
        return internationalOnlineTransaction;
    }

    public boolean isInternationalPOSTransaction() {
        return internationalPOSTransaction;
    }

    public void setAvailableLimit(double availableLimit) {
        this.availableLimit = availableLimit;
    }

    public void setDomesticCashWithdrawal(boolean domesticCashWithdrawal) {
        this.domesticCashWithdrawal = domesticCashWithdrawal;
    }

    public void setDomesticCashWithdrawalAmt(double domesticCashWithdrawalAmt) {
        this.domesticCashWithdrawalAmt = domesticCashWithdrawalAmt;
    }

    public void setDomesticContactlessTransaction(boolean domesticContactlessTransaction) {
        this.domesticContactlessTransaction = domesticContactlessTransaction;
    }

    public void setDomesticContactlessTransactionAmt(double domesticContactlessTransactionAmt) {
        this.domesticContactlessTransactionAmt = domesticContactlessTransactionAmt;
    }

    public void setDomesticMOTO(boolean domesticMOTO) {
        this.domesticMOTO = domesticMOTO;
    }

    public void setDomesticMOTOAmt(double domesticMOTOAmt) {
        this.domesticMOTOAmt = domesticMOTOAmt;
    }

    public void setDomesticOnlineTransaction(boolean domesticOnlineTransaction) {
        this.domesticOnlineTransaction = domesticOnlineTransaction;
    }

    public void setDomesticOnlineTransactionAmt(double domesticOnlineTransactionAmt) {
        this.domesticOnlineTransactionAmt = domesticOnlineTransactionAmt;
    }

    public void setDomesticPOSTransaction(boolean domesticPOSTransaction) {
        this.domesticPOSTransaction = domesticPOSTransaction;
    }

    public void setDomesticPOSTransactionAmt(double domesticPOSTransactionAmt) {
        this.domesticPOSTransactionAmt = domesticPOSTransactionAmt;
    }

    public void setInternationalCashWithdrawal(boolean internationalCashWithdrawal) {
        this.internationalCashWithdrawal = internationalCashWithdrawal;
    }

    public void setInternationalCashWithdrawalAmt(double internationalCashWithdrawalAmt) {
        this.internationalCashWithdrawalAmt = internationalCashWithdrawalAmt;
    }

    public void setInternationalContactlessTransaction(boolean internationalContactlessTransaction) {
        this.internationalContactlessTransaction = internationalContactlessTransaction;
    }

    public void setInternationalContactlessTransactionAmt(double internationalContactlessTransactionAmt) {
        this.internationalContactlessTransactionAmt = internationalContactlessTransactionAmt;
    }

    public void setInternationalMOTO(boolean internationalMOTO) {
        this.internationalMOTO = internationalMOTO;
    }

    public void setInternationalMOTOAmt(double internationalMOTOAmt) {
        this.internationalMOTOAmt = internationalMOTOAmt;
    }

    public void setInternationalOnlineTransaction(boolean internationalOnlineTransaction) {
        this.internationalOnlineTransaction = internationalOnlineTransaction;
    }

    public void setInternationalOnlineTransactionAmt(double internationalOnlineTransactionAmt) {
        this.internationalOnlineTransactionAmt = internationalOnlineTransactionAmt;
    }

    public void setInternationalPOSTransaction(boolean internationalPOSTransaction) {
        this.internationalPOSTransaction = internationalPOSTransaction;
    }

    public void setInternationalPOSTransactionAmt(double internationalPOSTransactionAmt) {
        this.internationalPOSTransactionAmt = internationalPOSTransactionAmt;
    }

    public void setMaxCashLimit(double maxCashLimit) {
        this.maxCashLimit = maxCashLimit;
    }

    public void setMaxCreditLimit(double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor, so the parcel holds no special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel's layout: limits, then otp, then flags, then amounts. It
        // does not follow the order the fields are declared in, and it must match the reads in the
        // Parcel constructor one for one, or values land in the wrong fields.
        dest.writeDouble(this.availableLimit);
        dest.writeDouble(this.maxCreditLimit);
        dest.writeDouble(this.maxCashLimit);
        dest.writeString(this.otp);
        // Each flag becomes one byte, 1 for true and 0 for false. For example, a true
        // domesticOnlineTransaction writes 1, which the constructor reads back as 1 != 0, that is,
        // true.
        dest.writeByte(this.domesticOnlineTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.domesticPOSTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.domesticContactlessTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.domesticCashWithdrawal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.domesticMOTO ? (byte) 1 : (byte) 0);
        dest.writeByte(this.internationalOnlineTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.internationalPOSTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.internationalContactlessTransaction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.internationalCashWithdrawal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.internationalMOTO ? (byte) 1 : (byte) 0);
        // Amounts follow in the same kind order as the flags above: online, POS, contactless, cash
        // withdrawal, MOTO, domestic before international. The nth flag byte and the nth amount
        // double therefore describe the same kind.
        dest.writeDouble(this.domesticOnlineTransactionAmt);
        dest.writeDouble(this.domesticPOSTransactionAmt);
        dest.writeDouble(this.domesticContactlessTransactionAmt);
        dest.writeDouble(this.domesticCashWithdrawalAmt);
        dest.writeDouble(this.domesticMOTOAmt);
        dest.writeDouble(this.internationalOnlineTransactionAmt);
        dest.writeDouble(this.internationalPOSTransactionAmt);
        dest.writeDouble(this.internationalContactlessTransactionAmt);
        dest.writeDouble(this.internationalCashWithdrawalAmt);
        dest.writeDouble(this.internationalMOTOAmt);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a read out of order takes the bytes of one field into another.
     */
    public CardManageOption(Parcel in) {
        this.availableLimit = in.readDouble();
        this.maxCreditLimit = in.readDouble();
        this.maxCashLimit = in.readDouble();
        this.otp = in.readString();
        // Any non-zero byte counts as true, so only the exact 0 written for false reads back as
        // false.
        this.domesticOnlineTransaction = in.readByte() != 0;
        this.domesticPOSTransaction = in.readByte() != 0;
        this.domesticContactlessTransaction = in.readByte() != 0;
        this.domesticCashWithdrawal = in.readByte() != 0;
        this.domesticMOTO = in.readByte() != 0;
        this.internationalOnlineTransaction = in.readByte() != 0;
        this.internationalPOSTransaction = in.readByte() != 0;
        this.internationalContactlessTransaction = in.readByte() != 0;
        this.internationalCashWithdrawal = in.readByte() != 0;
        this.internationalMOTO = in.readByte() != 0;
        // Ten amount doubles close the parcel, after 3 doubles, 1 string and 10 bytes. A single
        // misplaced read earlier on would shift every amount that follows.
        this.domesticOnlineTransactionAmt = in.readDouble();
        this.domesticPOSTransactionAmt = in.readDouble();
        this.domesticContactlessTransactionAmt = in.readDouble();
        this.domesticCashWithdrawalAmt = in.readDouble();
        this.domesticMOTOAmt = in.readDouble();
        this.internationalOnlineTransactionAmt = in.readDouble();
        this.internationalPOSTransactionAmt = in.readDouble();
        this.internationalContactlessTransactionAmt = in.readDouble();
        this.internationalCashWithdrawalAmt = in.readDouble();
        this.internationalMOTOAmt = in.readDouble();
    }
}
