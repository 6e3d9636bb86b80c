package com.zalridex.paymentgateway.model;

import com.ezetap.sdk.EzetapResponse;

import java.io.Serializable;

/**
 * One gateway transaction: what is sent to the gateway (card, payment data, amount) and what it
 * answers (transaction id, payment method, bank reference).
 */
public class TransactionResult implements Serializable {

    private PaymentData paymentData;
    private CardDetails cardDetails;
    private String status;
    private String gatewayName;
    private String bankReference;
    private String paymentMethod;
    private String transactionId;
    private String responseCode;
    private String message;
    private String orderId;
    private double amount;

    public TransactionResult() {
    }

    /**
     * Reads the Ezetap answer: its transaction id and payment mode, and SUCCESS or FAILED as the
     * bank reference after the answer's success flag.
     */
    public TransactionResult(EzetapResponse response) {
        this.transactionId = response.getTxnId();
        this.paymentMethod = response.getPaymentMode();
        this.bankReference = response.isSuccess() ? "SUCCESS" : "FAILED";
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getBankReference() {
        return bankReference;
    }

    public void setBankReference(String bankReference) {
        this.bankReference = bankReference;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
