package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.ApplicationStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Where the customer's application stands, step by step.
 */
public interface ApplicationStatusApi {
    @GET("/v1/customer/{customerId}/application/status")
    Call<ApplicationStatus> fetchApplicationStatus(@Path("customerId") String customerId);
}
