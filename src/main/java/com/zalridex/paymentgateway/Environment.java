package com.zalridex.paymentgateway;

/**
 * The gateway environment a payment runs in; anything but PRODUCTION uses the gateways' test
 * accounts and pages.
 */
public enum Environment {
    PRODUCTION,
    DEVELOPMENT
}
