/*
 * Gson-mapped net banking record with no accessors in this class; the JSON keys "customer",
 * "txnId" and "netbanking_txnId" map onto the three renamed fields.
 */
package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

public class NetBankingDetails implements Entity {

    @SerializedName("customer")
    private String customerId;

    @SerializedName("txnId")
    private String transactionId;

    @SerializedName("netbanking_txnId")
    private String netBankingTransactionId;

    private String status;
    private String type;
}
