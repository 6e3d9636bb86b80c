/*
 * Serializable record of one foreclosure payment request: the amount, transaction id, status,
 * payment date, loan count and per-loan schedules. The title and message getters derive fixed
 * texts from the payment status and write them back into their fields. For any other status, they
 * return whatever was set last. The payment date is stored as a raw timestamp string and parsed on
 * each read, either into display text or into a Date.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ForeclosureRequestModel implements Serializable {
    /**
     * This marker annotation declares no members and is applied to getPaymentStatus.
     */
    public @interface ForeclosurePaymentStatus {
    }

    public static final String PAYMENT_SUCCESS = "PAYMENT_SUCCESS";
    public static final String PAYMENT_FAILED = "PAYMENT_FAILED";

    private double loanAmount;
    private String itemTitle;
    private String itemMessage;
    private String transactionID;
    private String paymentStatus;
    private String paymentDate;

    /**
     * These fields are boxed, so they stay null until set.
     */
    private Boolean partnerConfirm;
    private Integer noOfLoans;
    private String partnerBank;
    private ArrayList<EmiHistoryList> loansList;
    public final String outputDateFormat = "dd MMM yyyy";
    /**
     * The literal 'T' separates the date from the time, and the trailing Z expects a numeric zone
     * offset such as +0530.
     */
    public final String inputDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
    public String getItemMessage() {
        // For a success or failure status this overwrites the field, so a message set earlier is
        // lost. For any other status the stored message is returned as it is.
        if (PAYMENT_SUCCESS.equals(paymentStatus)) {
            itemMessage = "Foreclosure confirmation could take 3-4 working days";
        }else if(PAYMENT_FAILED.equals(paymentStatus)){
            itemMessage = "Any deducted money will be refunded automatically within 3-4 working days.";
        }
        return itemMessage;
    }

    public String getItemTitle() {
        // This follows the same rule as getItemMessage: a known status replaces the stored title,
        // and any other status keeps it.
        if (PAYMENT_SUCCESS.equals(paymentStatus)) {
            itemTitle = "Paid Successfully";
        } else if (PAYMENT_FAILED.equals(paymentStatus)) {
            itemTitle = "Payment Failed";
        }
        return itemTitle;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public ArrayList<EmiHistoryList> getLoansList() {
        return loansList;
    }

    public Integer getNoOfLoans() {
        return noOfLoans;
    }

    public String getPartnerBank() {
        return partnerBank;
    }

    public Boolean getPartnerConfirm() {
        return partnerConfirm;
    }

    public String getPaymentDate() {
        String inputPattern = inputDateFormat;
        String outputPattern = outputDateFormat;
        String retDate = paymentDate;
        // New formatter instances are created on each call. Because SimpleDateFormat keeps mutable
        // state, no formatter is shared between callers.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        try {
            // If parsing fails, including for a null paymentDate, the exception is caught and the
            // raw string (or null) is returned. Month names follow the default locale.
            retDate = outputFormat.format(inputFormat.parse(paymentDate));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return retDate;
    }

    public Date getPaymentDateObject() {
        String inputPattern = inputDateFormat;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // This defaults to the current time, so an unparseable or null date returns "now" rather
        // than null.
        Date date  = new Date();
        try {
            date = inputFormat.parse(paymentDate);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @ForeclosurePaymentStatus
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setItemMessage(String itemMessage) {
        this.itemMessage = itemMessage;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoansList(ArrayList<EmiHistoryList> loansList) {
        this.loansList = loansList;
    }

    public void setNoOfLoans(Integer noOfLoans) {
        this.noOfLoans = noOfLoans;
    }

    public void setPartnerBank(String partnerBank) {
        this.partnerBank = partnerBank;
    }

    public void setPartnerConfirm(Boolean partnerConfirm) {
        this.partnerConfirm = partnerConfirm;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
