package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.ESign;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The e-sign status of a customer.
 */
public interface ESignService {
    @GET("/v1/customer/{customerId}/esign")
    Call<ESign> getESignStatus(@Path("customerId") String customerId);
}
