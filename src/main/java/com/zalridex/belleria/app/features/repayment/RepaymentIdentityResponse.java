/*
 * Holds the identifiers and opportunity name returned when a repayment starts. MakePaymentActivity
 * reads the order ID, customer ID and name from it.
 */
package com.zalridex.belleria.app.features.repayment;

import com.zalridex.common.framework.model.DomainModel;

public class RepaymentIdentityResponse implements DomainModel {

    private static final String RP_ORDER_ID = "rp_order_id";
    private static final String RP_CUSTOMER_ID = "rp_customer_id";
    private static final String RP_PAYMENT_ID = "rp_payment_id";


    public String rp_order_id;
    public String rp_customer_id;
    public String rp_payment_id;
    public String opportunityName;
}
