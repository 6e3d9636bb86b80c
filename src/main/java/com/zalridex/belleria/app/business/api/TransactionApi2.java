package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.CMTransactionList;
import com.zalridex.belleria.app.business.model.TransactionTag;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The credit line's transactions of a customer.
 */
public interface TransactionApi2 {
    @GET("/v1/customer/txn")
    Call<CMTransactionList> fetchTransactions(@Query("customerId") String customerId);

    @POST("/v1/customer/txn/emi")
    Call<CMTransaction> postTransaction(@Body CMTransaction.CMTransactionPostData postData);

    @POST("/v1/customer/txn/reason")
    Call<TransactionTag> saveTransactionTag(@Body TransactionTag transactionTag);
}
