package com.zalridex.belleria.app.business.model;

import com.zalridex.belleria.app.emi.conversion.ImpsResponseParser;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

/**
 * Result and parameters of one IMPS transfer. Primitive amounts and tenure read 0 when never set.
 * interest and riskCategory are wrappers and may be null, so unboxing them needs a check.
 */
public class ImpsTransaction implements Entity {

    /**
     * Expected values of authMode.
     */
    public static final String AUTH_MODE_OTP = "OTP";
    public static final String AUTH_MODE_PG = "PG";

    public static final String NOT_AVAILABLE = "NOT AVAILABLE";

    private String rrnNumber;
    private String transactionId;
    private String belleRiaReferenceNumber;
    private double withdrawalAmount;
    private String authCode;
    private String status;
    private CardInfo cnp;
    private String authMode;
    private double transferAmount;
    private String otp;
    private double emiValue;
    private String emiPlanId;
    private String foreclosureCharges;
    private double minimumAmount;
    private double maximumAmount;
    private Integer riskCategory;
    private int tenure;
    private String processingFee;
    private Double interest;
    private boolean otpRequired;
    /**
     * Raw payment-gateway response, kept as a single string.
     */
    private String pgRawResponse;

    public ImpsTransaction() {

    }

    /**
     * Copies only the RRN, transaction id, reference number, amount, auth code, status and EMI
     * plan id from the parser. Every other field keeps its default value.
     */
    public ImpsTransaction(ImpsResponseParser parser) {
        this();
        setRrnNumber(parser.getRrn());
        setTransactionId(parser.getTransactionId());
        setBelleRiaReferenceNumber(parser.getReferenceNumber());
        setWithdrawalAmount(parser.getAmount());
        setAuthCode(parser.getAuthCode());
        setStatus(parser.getStatus());
        setEmiPlanId(parser.getEmiPlanId());
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthMode() {
        return authMode;
    }

    public CardInfo getCnp() {
        return cnp;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public double getEmiValue() {
        return emiValue;
    }

    public String getForeclosureCharges() {
        return foreclosureCharges;
    }

    public Double getInterest() {
        return interest;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public String getBelleRiaReferenceNumber() {
        return belleRiaReferenceNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getPgRawResponse() {
        return pgRawResponse;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public Integer getRiskCategory() {
        return riskCategory;
    }

    public String getRrnNumber() {
        return rrnNumber;
    }

    public String getStatus() {
        return status;
    }

    public int getTenure() {
        return tenure;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public boolean isOtpRequired() {
        return otpRequired;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setCnp(CardInfo cnp) {
        this.cnp = cnp;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setEmiValue(double emiValue) {
        this.emiValue = emiValue;
    }

    public void setForeclosureCharges(String foreclosureCharges) {
        this.foreclosureCharges = foreclosureCharges;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }

    public void setMaximumAmount(double maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setMinimumAmount(double minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setBelleRiaReferenceNumber(String belleRiaReferenceNumber) {
        this.belleRiaReferenceNumber = belleRiaReferenceNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public void setPgRawResponse(String pgRawResponse) {
        this.pgRawResponse = pgRawResponse;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }

    public void setRiskCategory(Integer riskCategory) {
        this.riskCategory = riskCategory;
    }

    public void setRrnNumber(String rrnNumber) {
        this.rrnNumber = rrnNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    /**
     * Card details written under the short JSON keys bin, lastDigits, name, mm and yy. Renaming
     * the fields keeps the wire format; changing the annotation strings changes it.
     */
    public static class CardInfo implements Entity {
        @SerializedName("bin")
        private String cardBin;
        @SerializedName("lastDigits")
        private String cardLastDigits;
        @SerializedName("name")
        private String customerName;
        /**
         * Month and year are strings, so leading zeros such as "07" are kept.
         */
        @SerializedName("mm")
        private String expMM;
        @SerializedName("yy")
        private String expYY;

        public String getCardBin() {
            return cardBin;
        }

        public String getCardLastDigits() {
            return cardLastDigits;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getExpMM() {
            return expMM;
        }

        public String getExpYY() {
            return expYY;
        }

        public String getExpYYYY() {
            // Prefixes "20" to the stored year, e.g. "27" gives "2027".
            return "20" + expYY;
        }

        public void setCardBin(String cardBin) {
            this.cardBin = cardBin;
        }

        public void setCardLastDigits(String cardLastDigits) {
            this.cardLastDigits = cardLastDigits;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setExpMM(String expMM) {
            this.expMM = expMM;
        }

        public void setExpYY(String expYY) {
            this.expYY = expYY;
        }
    }

    /**
     * Plain string constants rather than an enum, so status can also hold values outside this
     * list.
     */
    public static class ImpsStatus {
        public static final String FAILED = "FAILED";
        public static final String MANUAL_RECONCILIATION = "MANUAL_RECONCILIATION";
        public static final String OTP_INVALID = "OTP_INVALID";
        public static final String PENDING_APPROVAL = "PENDING_APPROVAL";
        /**
         * The constant name differs from its value: status holds "RE_QUERY".
         */
        public static final String REQUERY = "RE_QUERY";
        public static final String SUCCESS = "SUCCESS";
    }
}
