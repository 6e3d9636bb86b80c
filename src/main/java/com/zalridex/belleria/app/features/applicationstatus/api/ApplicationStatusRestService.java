/*
 * Declares the Retrofit GET endpoint that returns a customer's application status, with the
 * customer id substituted into the request path.
 */
package com.zalridex.belleria.app.features.applicationstatus.api;

import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Deprecated
public interface ApplicationStatusRestService {
    @GET ("/v1/customer/{customerId}/application/status")
    Call<ApplicationStatus> getApplicationStatus (@Path ("customerId") String customerId);
}
