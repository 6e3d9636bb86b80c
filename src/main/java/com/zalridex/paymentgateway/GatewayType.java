package com.zalridex.paymentgateway;

/**
 * The payment gateways PaymentManager can start.
 */
public enum GatewayType {
    PAYU,
    EZETAP,
    RAZORPAY
}
