package com.zalridex.belleria.app.pg;

/**
 * Keys the app sends to the Ezetap card-not-present gateway with each payment request
 * (EmiConversionFragment, FundTransferFragment).
 */
public final class PaymentGatewayKeys {

    /**
     * The merchant app key issued by the gateway; the payment-gateway module's EzetapPaymentHandler
     * sends the same placeholder outside production.
     */
    public static final String APP_KEY = "YOUR_EZETAP_DEV_APP_KEY";

    private PaymentGatewayKeys() {
    }
}
