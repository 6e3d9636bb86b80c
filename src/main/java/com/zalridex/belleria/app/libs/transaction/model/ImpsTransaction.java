/*
 * Holds the state of one transaction, including EMI terms, amount limits, card data and gateway
 * setup, and converts it to and from the payment gateway library's TransactionResult.
 * fromPGImpsTransaction builds a CreditLineImpsTransaction from a gateway result.
 * getPaymentGatewayTransaction goes the other way, combining this object's fields, the nested
 * CardInfo, the PaymentGatewayModel and customer details read from the application's preferences.
 * AuthMode and ImpsStatus only hold string constants, and CardInfo is the Gson-mapped card record.
 * All fields are plain mutable properties with no validation, so callers must set cnp before
 * converting outward.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.paymentgateway.model.CardDetails;
import com.zalridex.paymentgateway.model.PaymentData;
import com.zalridex.paymentgateway.model.TransactionResult;

import java.io.Serializable;

public class ImpsTransaction implements DomainModel {

    /**
     * Copies nine getter results into the matching setters of a new CreditLineImpsTransaction.
     * Response code goes to authMode, payment method to authCode, message to emiPlanId, status to
     * the reference number, gateway name to pgRawResponse, transaction id to rrnNumber, bank
     * reference to status, order id to transactionId, and amount to amount. Everything else,
     * including the OTP, EMI, card and gateway model fields, stays at its default. The argument is
     * dereferenced at once, so it must not be null.
     */
    public static CreditLineImpsTransaction fromPGImpsTransaction(TransactionResult pgImpsTransaction) {
        CreditLineImpsTransaction impsTransaction = new CreditLineImpsTransaction();
        impsTransaction.setAuthMode(pgImpsTransaction.getResponseCode());
        impsTransaction.setAuthCode(pgImpsTransaction.getPaymentMethod());
        impsTransaction.setEmiPlanId(pgImpsTransaction.getMessage());
        impsTransaction.setBelleRiaReferenceNumber(pgImpsTransaction.getStatus());
        impsTransaction.setPgRawResponse(pgImpsTransaction.getGatewayName());
        impsTransaction.setRrnNumber(pgImpsTransaction.getTransactionId());
        impsTransaction.setStatus(pgImpsTransaction.getBankReference());
        impsTransaction.setTransactionId(pgImpsTransaction.getOrderId());
        impsTransaction.setAmount(pgImpsTransaction.getAmount());
        return impsTransaction;
    }

    private String authMode;

    private String authCode;

    private String emiPlanId;

    private String belleRiaReferenceNumber;

    /**
     * Stored and exposed only through accessors here; no conversion method reads it.
     */
    private boolean otpRequired;

    private String otp;

    private String pgRawResponse;

    private String rrnNumber;

    private String status;

    private String transactionId;

    private double amount;

    private double emiAmount;

    private int emiTenure;

    private double emiValue;

    /**
     * Boxed so it can be absent; getPaymentGatewayTransaction sends 0 as the total amount when
     * this is null.
     */
    private Double interest;

    private String processingFee;

    private String foreclosureCharges;

    /**
     * Kept separately from emiTenure; only emiTenure is copied into PaymentData.
     */
    private int tenure;

    private double transferAmount;

    private double minimumAmount;

    private double maximumAmount;

    private CardInfo cnp;

    /**
     * When null, the outgoing PaymentData carries only the three values read from preferences and
     * none of the gateway keys, hashes or URLs.
     */
    private PaymentGatewayModel paymentGatewayModel;

    /**
     * Boxed so a missing value stays null rather than defaulting to 0.
     */
    private Integer riskCategory;

    public double getAmount() {
        return amount;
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

    public double getEmiAmount() {
        return emiAmount;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public int getEmiTenure() {
        return emiTenure;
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

    /**
     * Shows the card's BIN, six X characters and the last digits, split into groups of four by
     * single spaces.
     */
    public String getObfuscatedCardNumber() {
        if (cnp == null) {
            return "";
        }
        // Example: bin "411111" and last digits "1234" give "411111XXXXXX1234", which the loop
        // formats as "4111 11XX XXXX 1234".
        String cardNumber = cnp.getCardBin() + "XXXXXX" + cnp.getCardLastDigits();
        char[] chars = cardNumber.toCharArray();
        StringBuilder cardNumberBuilder = new StringBuilder();

        for (int i = 0; i < chars.length; i++) {
            // Adds a space before every index that is a multiple of four, except index 0, so no
            // leading space appears.
            if (i != 0 && i % 4 == 0) {
                cardNumberBuilder.append(" ");
            }
            cardNumberBuilder.append(chars[i]);
        }

        return cardNumberBuilder.toString();
    }

    public String getOtp() {
        return otp;
    }

    public PaymentGatewayModel getPaymentGatewayModel() {
        return paymentGatewayModel;
    }

    /**
     * Builds a fresh TransactionResult on each call, so changes to the result do not flow back
     * into this object. Card details come from getPGCardInfo and therefore need cnp set.
     * PaymentData is always attached, but only fully populated when a gateway model is present.
     */
    public TransactionResult getPaymentGatewayTransaction() {
        TransactionResult pgImpsTransaction = new TransactionResult();
        pgImpsTransaction.setPaymentMethod(authCode);
        pgImpsTransaction.setCardDetails(getPGCardInfo());
        pgImpsTransaction.setMessage(emiPlanId);
        pgImpsTransaction.setStatus(belleRiaReferenceNumber);
        pgImpsTransaction.setGatewayName(pgRawResponse);
        pgImpsTransaction.setTransactionId(rrnNumber);
        pgImpsTransaction.setBankReference(status);
        pgImpsTransaction.setOrderId(transactionId);
        pgImpsTransaction.setAmount(amount);
        PaymentData paymentData = new PaymentData();
        // Reads the email, phone number and customer first name from the application-wide
        // preferences. getCustomer() is dereferenced directly, so a customer must already be
        // stored.
        paymentData.setProductName(MTApplication.getInstance().getPreferences().getEmailId());
        paymentData.setOrderId(MTApplication.getInstance().getPreferences().getPhoneNumber());
        paymentData.setCustomerEmail(MTApplication.getInstance().getPreferences().getCustomer().getFirstName());
        // Gateway-specific fields are filled only when a gateway model has been set. Otherwise
        // they keep PaymentData's defaults.
        if (null != paymentGatewayModel){
            paymentData.setProvider(paymentGatewayModel.getPaymentGatewayName());
            paymentData.setCurrency(belleRiaReferenceNumber);
            paymentData.setAmount(amount);
            paymentData.setConvenienceFee(emiAmount);
            paymentData.setStatusCode(emiTenure);
            // A null interest becomes 0 here, so the receiver cannot tell "no interest set" from
            // zero.
            paymentData.setTotalAmount(interest != null ? interest : 0);
            paymentData.setUserDefinedField(paymentGatewayModel.getKey());
            paymentData.setPaymentHash(paymentGatewayModel.getPaymentHash());
            paymentData.setDataHash(paymentGatewayModel.getPayUPaymentRelatedDetailsForMobileSdkHash());
            paymentData.setUserCredentialsHash(paymentGatewayModel.getVasForMobileSdkHash());
            paymentData.setSuccessUrl(paymentGatewayModel.getSuccessUrl());
            paymentData.setFailureUrl(paymentGatewayModel.getFailureUrl());
            paymentData.setMerchantKey(paymentGatewayModel.getOfferKey());
        }
        pgImpsTransaction.setPaymentData(paymentData);
        return pgImpsTransaction;
    }

    /**
     * Maps each CardInfo getter onto the CardDetails setter in the order written. Called only from
     * getPaymentGatewayTransaction; it throws NullPointerException if cnp was never set.
     */
    private CardDetails getPGCardInfo() {
        CardDetails cardInfo = new CardDetails();
        cardInfo.setCardNumber(cnp.getCardBin());
        cardInfo.setCardHolderName(cnp.getCardLastDigits());
        cardInfo.setExpiryMonth(cnp.getCustomerName());
        cardInfo.setCvv(cnp.getExpMM());
        cardInfo.setExpiryYear(cnp.getExpYY());
        return cardInfo;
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

    public boolean isOtpRequired() {
        return otpRequired;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setEmiTenure(int emiTenure) {
        this.emiTenure = emiTenure;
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

    public void setPaymentGatewayModel(PaymentGatewayModel paymentGatewayModel) {
        this.paymentGatewayModel = paymentGatewayModel;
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

    /**
     * String constants for authMode values. The class has no instance state, so it is used only
     * through its static fields.
     */
    public static class AuthMode implements Serializable {
        public static final String OTP = "OTP";
        public static final String PAYMENT_GATEWAY = "PG";
    }

    /**
     * Card record deserialized by Gson. The JSON keys lastDigits, bin, name, mm and yy map onto
     * the differently named fields.
     */
    public static class CardInfo implements DomainModel {
        @SerializedName("lastDigits")
        private String cardLastDigits;

        @SerializedName("bin")
        private String cardBin;

        @SerializedName("name")
        private String customerName;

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

        /**
         * Prefixes the two-digit year with "20", so "27" becomes "2027". The value is not checked
         * to be two digits.
         */
        public String getExpYYYY() {
            return "20" + expYY;
        }

        /**
         * Unlike the outer method, this ignores the BIN and masks everything but the last digits.
         * It returns an empty string only when the last digits are null.
         */
        public String getObfuscatedCardNumber() {
            if (this.cardLastDigits == null) {
                return "";
            }
            // Example: last digits "1234" give twelve asterisks plus "1234", which the loop
            // formats as "**** **** **** 1234".
            String cardNumber = "************" + getCardLastDigits();
            char[] chars = cardNumber.toCharArray();
            StringBuilder cardNumberBuilder = new StringBuilder();

            for (int i = 0; i < chars.length; i++) {
                if (i != 0 && i % 4 == 0) {
                    cardNumberBuilder.append(" ");
                }
                cardNumberBuilder.append(chars[i]);
            }

            return cardNumberBuilder.toString();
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
     * String constants for transaction status values, compared as exact strings.
     */
    public static class ImpsStatus implements Serializable {
        public static final String SUCCESS = "SUCCESS";

        public static final String ABORTED = "ABORTED";

        public static final String FAILED = "FAILED";

        public static final String OTP_REQUIRED = "OTP_REQUIRED";

        public static final String WRONG_CARD_DETAILS = "WRONG_CARD_DETAILS";

        public static final String RE_QUERY = "RE_QUERY";

        public static final String INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE";

        public static final String DO_NOT_HONOR = "DO_NOT_HONOR";
        public static final String CUSTOMER_DECLINE = "CUSTOMER_DECLINE";
        public static final String OTP_INVALID = "OTP_INVALID";
        public static final String PENDING_APPROVAL = "PENDING_APPROVAL";
        public static final String MANUAL_RECONCILIATION = "MANUAL_RECONCILIATION";
    }
}
