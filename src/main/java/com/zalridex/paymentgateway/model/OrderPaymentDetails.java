package com.zalridex.paymentgateway.model;

/**
 * An order created on the server for a Razorpay payment, with the customer's contact details.
 */
public class OrderPaymentDetails {

    private final double amount;
    private final String orderId;
    private final String customerId;
    private final String email;
    private final String phone;
    private final String description;

    public OrderPaymentDetails(double amount, String orderId, String customerId, String email,
                               String phone, String description) {
        this.amount = amount;
        this.orderId = orderId;
        this.customerId = customerId;
        this.email = email;
        this.phone = phone;
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }
}
