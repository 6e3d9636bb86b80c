/*
 * Holds one card or credit-line transaction as a plain data bean, with its EMI conversion details,
 * charges and the EMI terms offered for it. Ordering depends on one static sort criterion shared
 * by every instance: CMTransactionList.sort sets it through setSortCriterion and then lets
 * Collections.sort call compareTo, so the criterion has to be set before any sort that should
 * order by amount or date. getTermForPlanId searches the attached terms by plan id. The nested
 * CMTransactionPostData and TransactionCharge types carry an EMI conversion request and single fee
 * lines.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.model.LoanInsurancePolicy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CMTransaction implements DomainModel, Comparable<CMTransaction> {

    /**
     * Shared string values for the status, action and transactionType fields; none of the methods
     * shown here read them.
     */
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_ABORTED = "ABORTED";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_PENDING = "PENDING";
    public static final String ACTION_UPDATE_BANK_INFO = "ACTION_UPDATE_BANK_INFO";
    public static final String TXN_TYPE_PAYMENT = "PAYMENT";
    public static final String TXN_TYPE_CREDIT_CARD = "CREDIT_CARD";
    public static final String TXN_TYPE_IMPS = "IMPS";
    public static final String TXN_TYPE_VOUCHER = "VOUCHER";
    /**
     * Static, so one value governs compareTo for all instances at once; it stays set after a sort,
     * and null or empty makes every comparison return 0.
     */
    @CMTransactionList.SortCriterion
    private static String sSortCriterion;
    private String action;
    private List<TransactionCharge> charges;
    private String city;
    private int daysRemaining;
    private double emiAmount;
    private Date emiConversionDate;
    private String emiForeclosureCharges;
    private double emiInterestRate;
    private String emiPlanId;
    private String emiProcessingFee;
    private int emiTenure;
    private LoanInsurancePolicy insuranceDetails;
    private String merchantName;
    private String belleRiaReferenceNumber;
    private String status;
    /**
     * Offered EMI terms, searched by getTermForPlanId; null means none were supplied.
     */
    private ArrayList<Term> terms;
    private double transactionAmount;
    private Date transactionDate;
    private String transactionId;
    private String transactionReason;
    private String transactionType;
    private double transferAmount;
    private boolean convertedToEmi;
    private boolean eligibleForEmi;

    /**
     * Must be called before Collections.sort on these objects, which CMTransactionList.sort
     * already does. Any value other than SORT_CRITERION_AMOUNT or SORT_CRITERION_DATE makes
     * compareTo treat all items as equal.
     */
    public static void setSortCriterion(@CMTransactionList.SortCriterion String criterion) {
        sSortCriterion = criterion;
    }

    public String getAction() {
        return action;
    }

    public List<TransactionCharge> getCharges() {
        return charges;
    }


    public String getCity() {
        return city;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public Date getEmiConversionDate() {
        return emiConversionDate;
    }

    public String getEmiForeclosureCharges() {
        return emiForeclosureCharges;
    }

    public double getEmiInterestRate() {
        return emiInterestRate;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public String getEmiProcessingFee() {
        return emiProcessingFee;
    }

    public int getEmiTenure() {
        return emiTenure;
    }

    public LoanInsurancePolicy getInsuranceDetails() {
        return insuranceDetails;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getBelleRiaReferenceNumber() {
        return belleRiaReferenceNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Linear scan that returns the first term whose plan id equals planId, so with duplicate plan
     * ids the earlier one wins. Returns null when terms is null, planId is null or empty, or
     * nothing matches; calling equals on planId means a term with a null plan id does not throw.
     */
    public Term getTermForPlanId(String planId) {
        if (getTerms() != null && !TextUtils.isEmpty(planId)) {
            for (Term term : getTerms()) {
                if (planId.equals(term.getPlanId())) {
                    return term;
                }
            }
        }

        return null;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionReason() {
        return transactionReason;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both give false here.
     */
    public boolean hasTransactionReason() {
        return !TextUtils.isEmpty(transactionReason);
    }

    public boolean isConvertedToEmi() {
        return convertedToEmi;
    }

    public boolean isEligibleForEmi() {
        return eligibleForEmi;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCharges(List<TransactionCharge> charges) {
        this.charges = charges;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConvertedToEmi(boolean isConvertedToEmi) {
        convertedToEmi = isConvertedToEmi;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setEligibleForEmi(boolean isEligibleForEmi) {
        eligibleForEmi = isEligibleForEmi;
    }

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setEmiConversionDate(Date emiConversionDate) {
        this.emiConversionDate = emiConversionDate;
    }

    public void setEmiForeclosureCharges(String emiForeclosureCharges) {
        this.emiForeclosureCharges = emiForeclosureCharges;
    }

    public void setEmiInterestRate(double emiInterestRate) {
        this.emiInterestRate = emiInterestRate;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setEmiProcessingFee(String emiProcessingFee) {
        this.emiProcessingFee = emiProcessingFee;
    }

    public void setEmiTenure(int emiTenure) {
        this.emiTenure = emiTenure;
    }

    public void setInsuranceDetails(LoanInsurancePolicy insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setBelleRiaReferenceNumber(String belleRiaReferenceNumber) {
        this.belleRiaReferenceNumber = belleRiaReferenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerms(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionReason(String reason) {
        transactionReason = reason;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * Leaves every field at its default: null references, 0 for amounts and counts, false for the
     * EMI flags.
     */
    public CMTransaction() {

    }

    /**
     * Copies only the reference number and amount from the event's IMPS transaction; status, date,
     * type and the rest stay unset. The event and its getImpsTransaction() result must be
     * non-null.
     */
    public CMTransaction(FundTransferCompletionEvent event) {
        setBelleRiaReferenceNumber(event.getImpsTransaction().getBelleRiaReferenceNumber());
        setTransactionAmount(event.getImpsTransaction().getAmount());

    }

    /**
     * Orders by transactionAmount for the amount criterion, or by transactionDate with amount as
     * tie-breaker for the date criterion; for example, two items with the same date and amounts
     * 300 and 150 compare as 1 from the first to the second. An empty, null or unknown criterion
     * returns 0, which leaves the order unchanged because Collections.sort is stable.
     */
    @Override
    public int compareTo(CMTransaction another) {
        if (TextUtils.isEmpty(sSortCriterion)) {
            return 0;
        }

        switch (sSortCriterion) {
            case CMTransactionList.SORT_CRITERION_AMOUNT:
                if (getTransactionAmount() > another.getTransactionAmount()) {
                    return 1;
                } else if (getTransactionAmount() < another.getTransactionAmount()) {
                    return -1;
                }
                return 0;

            case CMTransactionList.SORT_CRITERION_DATE:
                // Both transactions need a non-null transactionDate on this path, since after and
                // before are called on this date and take the other as argument.
                if (getTransactionDate().after(another.getTransactionDate())) {
                    return 1;
                } else if (getTransactionDate().before(another.getTransactionDate())) {
                    return -1;
                } else {
                    // Equal timestamps fall back to amount so items from the same moment still get
                    // a defined order.
                    if (getTransactionAmount() > another.getTransactionAmount()) {
                        return 1;
                    } else if (getTransactionAmount() < another.getTransactionAmount()) {
                        return -1;
                    }
                    return 0;
                }

            default:
                return 0;
        }
    }

    /**
     * Marker annotation with no members, placed on the type argument of
     * CMTransactionList.filter(String); it adds no checks of its own.
     */
    public @interface TransactionType {

    }

    /**
     * EMI conversion payload naming the transaction, the plan and the conversion date. Its plan id
     * accessors are named getPlanId and setPlanId but read and write emiPlanId.
     */
    public static class CMTransactionPostData implements DomainModel {

        private Date emiConversionDate;
        private String emiPlanId;
        private String transactionId;

        public Date getEmiConversionDate() {
            return emiConversionDate;
        }

        public String getPlanId() {
            return emiPlanId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setEmiConversionDate(Date emiConversionDate) {
            this.emiConversionDate = emiConversionDate;
        }

        public void setPlanId(String planId) {
            emiPlanId = planId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }

    /**
     * One fee line on a transaction, with amount, type and narration; a transaction keeps a list
     * of these in charges.
     */
    public static class TransactionCharge implements DomainModel {

        private double amount;
        private String chargeType;
        private String narration;

        public double getAmount() {
            return amount;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getNarration() {
            return narration;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

    }

}
