/*
 * Declares the Retrofit endpoints for tagging a transaction with a reason, billing info, the EMI
 * list, transaction details, the transaction list and EMI transaction creation. Each method
 * returns a Call that is not sent until it is enqueued or executed.
 */
package com.zalridex.belleria.app.libs.transaction.api;

import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.libs.transaction.model.CMEmiList;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransactionRestService {
    /**
     * This path and the billingInfo path have no leading slash, so Retrofit resolves them relative
     * to the path of the base URL. The paths that start with / replace the base URL's path
     * instead.
     */
    @POST("v1/customer/txn/reason")
    Call<TransactionTag> tagTransaction(@Body TransactionTag transactionTag);

    @GET("v1/customer/{customerId}/billingInfo")
    Call<BillingInfo> getBillingInfo(@Path("customerId") String customerId);

    @GET("/v1/customer/emi")
    Call<CMEmiList> getEmiList();

    @POST("/v1/customer/txn/details")
    Call<CreditLineImpsTransaction> getTransactionDetails(@Body CMTransaction cmTransaction);

    @GET("/v1/customer/txn")
    Call<CMTransactionList> getTransactionList();

    @POST("/v1/customer/txn/emi")
    Call<CMTransaction> createTransaction(@Body CMTransaction.CMTransactionPostData transactionPostData);
}
