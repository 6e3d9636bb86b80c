package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.BillingInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The credit line's bills of a customer.
 */
public interface BillingInfoApi {
    @GET("/v1/customer/{customerId}/billingInfo")
    Call<BillingInfo> fetchBillingInfo(@Path("customerId") String customerId);
}
