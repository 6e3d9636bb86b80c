package com.zalridex.paymentgateway.interfaces;

import com.zalridex.paymentgateway.model.TransactionResult;

import org.json.JSONObject;

/**
 * Receives what a gateway reports: the transaction's result, an exception that ended it, and
 * analytics events on the way.
 */
public interface PaymentCallback {

    void onTransactionResult(TransactionResult transactionResult);

    void onException(Exception e);

    void onEvent(String eventName, JSONObject json);
}
