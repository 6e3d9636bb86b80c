/*
 * Holds the payment, customer and order ids and the signature returned by a repayment, under Gson
 * field names, plus a status taken from the nested RepaymentStatus constants.
 */
package com.zalridex.belleria.app.features.emandate.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class RepaymentStatusModel implements DomainModel {

    @SerializedName("rp_payment_id")
    public String paymentId;
    @SerializedName("rp_customer_id")
    public String customerId;
    @SerializedName("rp_order_id")
    public String orderId;
    /**
     * This key has no rp_ prefix, unlike the three ids above.
     */
    @SerializedName("razorpay_signature")
    public String signature;
    @RepaymentStatus
    public String status;

    /**
     * The constructor does not set status, so it stays null until assigned.
     */
    public RepaymentStatusModel(String paymentId, String customerId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.customerId = customerId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public @interface RepaymentStatus {
        String STATUS_SUCCESS = "SUCCESS";
        String STATUS_ABORTED = "ABORTED";
        String STATUS_FAILURE = "FAILED";
        String STATUS_PENDING = "PENDING";
    }
}
