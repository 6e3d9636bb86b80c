package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.ImpsTransaction;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * IMPS withdrawals of a customer: a transfer submitted, and the reference of a payment-gateway
 * transaction for an amount.
 */
public interface ImpsTransactionApi {
    @POST("/v1/customer/{customerId}/imps")
    Call<ImpsTransaction> submitTransaction(@Path("customerId") String customerId, @Body ImpsTransaction transaction);

    @GET("/v1/customer/{customerId}/imps/impspgrefno")
    Call<ImpsTransaction> submitTransactionAmount(@Path("customerId") String customerId,
                                                  @Query("reference") String reference,
                                                  @Query("amount") double amount);
}
