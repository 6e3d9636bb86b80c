/*
 * Gson data holder for a net-banking transaction record: customer, status, both transaction ids
 * and type, with no accessors.
 */
package com.zalridex.belleria.app.features.netbanking.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class NetBankingDetails implements DomainModel {

    @SerializedName("customer")
    private String customerId;
    private String status;

    @SerializedName("netbanking_txnId")
    private String netBankingTransactionId;

    @SerializedName("txnId")
    private String transactionId;
    private String type;

}
