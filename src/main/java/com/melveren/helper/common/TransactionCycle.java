/*
 * Data holder for one transaction or statement period: start, end and billing-cycle date strings,
 * plus mode, counts, option strings and flags. Instances built with the public constructor go into
 * lists such as DataHelper's transactionCycles. getInstance instead returns one shared instance
 * built with the private constructor. String fields start as "" except allWithEmiOption and
 * documentIndex, which start null; flags start false.
 */
package com.melveren.helper.common;

public class TransactionCycle {
    private String startDate = "";
    private String endDate = "";
    private String currentBillingCycleDates = "";
    private String allWithEmiOption;
    private String documentIndex;
    private boolean memoTransaction;
    /**
     * Shared instance returned by getInstance; it is separate from every object built with the
     * public constructor.
     */
    private static TransactionCycle instance;

    private String mode = "";
    private String numberOfTransaction = "";
    /**
     * Holds a reference to another instance, not a copy, so later changes to that instance show
     * through here.
     */
    private TransactionCycle selectedTransactionCycle = null;
    private String numberOfMonths = "";
    private boolean downloaded;

    private TransactionCycle() {
    }

    /**
     * Sets only the three date strings; mode, counts and months keep their "" defaults, and both
     * flags stay false.
     */
    public TransactionCycle(String startDateStr, String endDateStr, String currentBillingCycleDatesStr) {
        this.startDate = startDateStr;
        this.currentBillingCycleDates = currentBillingCycleDatesStr;
        this.endDate = endDateStr;
    }

    /**
     * Created on first call; no code shown here resets it, so it keeps its values for the life of
     * the process.
     */
    public static TransactionCycle getInstance() {
        if (instance == null)
            instance = new TransactionCycle();
        return instance;
    }

    public String getAllWithEmiOption() {
        return allWithEmiOption;
    }

    public String getCurrentBillingCycleDates() {
        return currentBillingCycleDates;
    }

    public String getDocumentIndex() {
        return documentIndex;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMode() {
        return mode;
    }

    public String getNumberOfMonths() {
        return numberOfMonths;
    }

    public String getNumberOfTransaction() {
        return numberOfTransaction;
    }

    public TransactionCycle getSelectedTransactionCycle() {
        return selectedTransactionCycle;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isMemoTransaction() {
        return memoTransaction;
    }

    public void setAllWithEmiOption(String allWithEmiOptionString) {
        this.allWithEmiOption = allWithEmiOptionString;
    }

    public void setCurrentBillingCycleDates(String currentBillingCycleDates) {
        this.currentBillingCycleDates = currentBillingCycleDates;
    }

    public void setDocumentIndex(String documentIndex) {
        this.documentIndex = documentIndex;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMemoTransaction(boolean memoTransaction) {
        this.memoTransaction = memoTransaction;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNumberOfMonths(String numberOfMonths) {
        this.numberOfMonths = numberOfMonths;
    }

    public void setNumberOfTransaction(String numberOfTransaction) {
        this.numberOfTransaction = numberOfTransaction;
    }

    public void setSelectedTransactionCycle(TransactionCycle selectedTransactionCycle) {
        this.selectedTransactionCycle = selectedTransactionCycle;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
