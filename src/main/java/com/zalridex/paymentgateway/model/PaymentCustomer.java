package com.zalridex.paymentgateway.model;

/**
 * The Razorpay customer and order that the server made for a mandate (e-mandate, e-NACH, UPI
 * autopay) registration, named as the server sends them.
 */
public class PaymentCustomer {

    public String rp_order_id;
    public String rp_customer_id;
}
