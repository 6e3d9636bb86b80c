package com.zalridex.paymentgateway.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.zalridex.paymentgateway.model.TransactionResult;

/**
 * A gateway that PaymentManager launches for a transaction and hands the launched screen's result
 * back to.
 */
public interface PayuPaymentHandler {

    void startPayment(Activity activity, TransactionResult input);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
