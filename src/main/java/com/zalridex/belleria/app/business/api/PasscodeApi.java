package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.Passcode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The signed-in customer's passcode: read, set for the first time, changed, removed.
 */
public interface PasscodeApi {
    @GET("/v1/customer/passcode")
    Call<Passcode> fetchPasscode();

    @POST("/v1/customer/passcode")
    Call<Passcode> createPasscode(@Body Passcode passcode);

    @PUT("/v1/customer/passcode")
    Call<Passcode> updatePasscode(@Body Passcode passcode);

    @DELETE("/v1/customer/passcode")
    Call<Passcode> deletePasscode();
}
