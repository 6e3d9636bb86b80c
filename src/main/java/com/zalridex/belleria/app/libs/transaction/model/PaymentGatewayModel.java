/*
 * Holds the gateway setup for a transaction, deserialized by Gson. The JSON keys paymentGateway,
 * offer_key, surl, furl and curl map onto the differently named fields, and the rest use their own
 * field names. ImpsTransaction.getPaymentGatewayTransaction copies the gateway name, key, offer
 * key, three hash fields and the success and failure URLs from here into the gateway library's
 * PaymentData. Every other field is only stored and exposed through accessors.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class PaymentGatewayModel implements DomainModel {

    /**
     * Gateway identifiers kept as plain String constants rather than an enum, so any comparison
     * with paymentGatewayName must match exactly, including case.
     */
    public static final String EZETAP = "ezetap";
    public static final String ONUS = "onus";
    public static final String PAYU = "payu";

    /**
     * Copied into PaymentData's user-defined field; offerKey, not this, becomes the merchant key.
     */
    private String key;
    private String email;
    private String transactionId;
    @SerializedName("paymentGateway")
    private String paymentGatewayName;
    @SerializedName("offer_key")
    private String offerKey;
    private String firstName;
    private String paymentHash;
    /**
     * This and vasForMobileSdkHash become PaymentData's data hash and user-credentials hash
     * respectively, alongside paymentHash.
     */
    private String payUPaymentRelatedDetailsForMobileSdkHash;
    private String vasForMobileSdkHash;
    /**
     * Kept as a String. getPaymentGatewayTransaction sends ImpsTransaction's own double amount
     * instead of this value.
     */
    private String amount;
    private String productInfo;
    private String phone;
    @SerializedName("surl")
    private String successUrl;
    @SerializedName("furl")
    private String failureUrl;
    /**
     * Unlike the success and failure URLs, this one is not copied into PaymentData.
     */
    @SerializedName("curl")
    private String cancelUrl;

    public String getAmount() {
        return amount;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFailureUrl() {
        return failureUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getKey() {
        return key;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public String getPayUPaymentRelatedDetailsForMobileSdkHash() {
        return payUPaymentRelatedDetailsForMobileSdkHash;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelUrl(String cancelUrl) { this.cancelUrl = cancelUrl; }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFailureUrl(String failureUrl) {
        this.failureUrl = failureUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public void setPayUPaymentRelatedDetailsForMobileSdkHash(String payUPaymentRelatedDetailsForMobileSdkHash) {
        this.payUPaymentRelatedDetailsForMobileSdkHash = payUPaymentRelatedDetailsForMobileSdkHash;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public @interface PaymentGatewayName {
    }
}
