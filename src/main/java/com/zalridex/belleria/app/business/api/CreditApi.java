package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.CreditBalance;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The credit line's balance and withdrawal terms: of the signed-in customer, or of a customer by
 * id.
 */
public interface CreditApi {
    @GET("/v1/customer/balance")
    Call<CreditBalance> fetchBalance();

    @GET("/v1/customer/{customerId}/balance")
    Call<CreditBalance> fetchCustomerBalance(@Path("customerId") String customerId);
}
