package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.CMTransactionList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The credit line's transactions of a customer.
 */
public interface TransactionApi2 {
    @GET("/v1/customer/txn")
    Call<CMTransactionList> fetchTransactions(@Query("customerId") String customerId);
}
