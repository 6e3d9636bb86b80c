package com.zalridex.paymentgateway;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.razorpay.Checkout;
import com.zalridex.paymentgateway.ezetap.EzetapPaymentHandler;
import com.zalridex.paymentgateway.interfaces.PaymentCallback;
import com.zalridex.paymentgateway.interfaces.PayuPaymentHandler;
import com.zalridex.paymentgateway.model.OrderPaymentDetails;
import com.zalridex.paymentgateway.model.PaymentCustomer;
import com.zalridex.paymentgateway.model.TransactionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a payment on one gateway. Card payments (createWithOrderInfo, launchPayment) go through
 * the gateway's handler, which reports to the PaymentCallback; Razorpay payments (the other
 * factories, start*Payment) open Razorpay's checkout, which answers the activity as its
 * PaymentResultWithDataListener. The manager made last is the one getInstance returns.
 */
public class PaymentManager {

    private static final String TAG = "PaymentManager";

    private static PaymentManager instance = new PaymentManager();

    private Activity activity;
    private GatewayType gatewayType;
    private Environment environment = Environment.DEVELOPMENT;
    private TransactionResult transaction;
    private PaymentCallback callback;
    private PaymentCustomer customer;
    private OrderPaymentDetails orderDetails;
    private PayuPaymentHandler handler;

    public PaymentManager() {
    }

    public static PaymentManager getInstance() {
        return instance;
    }

    private static PaymentManager create(Activity activity, GatewayType gatewayType, Environment environment) {
        PaymentManager manager = new PaymentManager();
        manager.activity = activity;
        manager.gatewayType = gatewayType;
        manager.environment = environment;
        instance = manager;
        return manager;
    }

    public static PaymentManager createWithOrderInfo(Activity activity, GatewayType gatewayType,
            Environment environment, TransactionResult transaction, PaymentCallback callback) {
        PaymentManager manager = create(activity, gatewayType, environment);
        manager.transaction = transaction;
        manager.callback = callback;
        return manager;
    }

    public static PaymentManager createWithRequest(Activity activity, GatewayType gatewayType,
            Environment environment, PaymentCustomer customer) {
        PaymentManager manager = create(activity, gatewayType, environment);
        manager.customer = customer;
        return manager;
    }

    public static PaymentManager createWithTransactionRequest(Activity activity, GatewayType gatewayType,
            Environment environment, OrderPaymentDetails orderDetails) {
        PaymentManager manager = create(activity, gatewayType, environment);
        manager.orderDetails = orderDetails;
        return manager;
    }

    /**
     * True for the request codes the card gateways' screens are started with.
     */
    public static boolean isPaymentRequestCode(int requestCode) {
        return requestCode == EzetapPaymentHandler.REQUEST_CODE;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public boolean isProduction() {
        return environment == Environment.PRODUCTION;
    }

    public PaymentCallback getCallback() {
        return callback;
    }

    /**
     * Starts the card payment on the gateway's screen. A gateway with no handler in this app
     * (PayU) is reported to the callback as an exception.
     */
    public void launchPayment() {
        if (gatewayType == GatewayType.EZETAP) {
            handler = new EzetapPaymentHandler();
            handler.startPayment(activity, transaction);
        } else {
            callback.onException(new Exception("No payment handler for gateway " + gatewayType));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (handler != null) {
            handler.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pays the order by UPI.
     */
    public void startUpiPayment(String key) {
        try {
            JSONObject options = new JSONObject();
            options.put("amount", paise(orderDetails.getAmount()));
            options.put("currency", "INR");
            options.put("order_id", orderDetails.getOrderId());
            options.put("customer_id", orderDetails.getCustomerId());
            options.put("description", orderDetails.getDescription());
            JSONObject prefill = new JSONObject();
            prefill.put("email", orderDetails.getEmail());
            prefill.put("contact", orderDetails.getPhone());
            prefill.put("method", "upi");
            options.put("prefill", prefill);
            open(key, options);
        } catch (JSONException e) {
            Log.e(TAG, "Unable to build the UPI payment", e);
        }
    }

    /**
     * Registers the customer's e-NACH mandate (a token) with the amount of the server's order.
     */
    public void startTokenPayment(String key) {
        startMandate(key, "emandate", null);
    }

    /**
     * Registers a UPI autopay mandate up to the given amount.
     */
    public void startRecurringPayment(String key, double amount) {
        startMandate(key, "upi", amount);
    }

    /**
     * Registers an e-mandate on the bank account up to the given amount.
     */
    public void startPaymentWithAmount(String key, double amount) {
        startMandate(key, "emandate", amount);
    }

    private void startMandate(String key, String method, Double amount) {
        try {
            JSONObject options = new JSONObject();
            options.put("currency", "INR");
            options.put("order_id", customer.rp_order_id);
            options.put("customer_id", customer.rp_customer_id);
            options.put("recurring", "1");
            if (amount != null) {
                options.put("amount", paise(amount));
            }
            options.put("prefill", new JSONObject().put("method", method));
            open(key, options);
        } catch (JSONException e) {
            Log.e(TAG, "Unable to build the mandate registration", e);
        }
    }

    private void open(String key, JSONObject options) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);
        checkout.open(activity, options);
    }

    private static long paise(double rupees) {
        return Math.round(rupees * 100);
    }
}
