package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

@Deprecated
public interface PasscodeRestService {

    @GET("/v1/customer/{customerId}/passcode")
    Call<Passcode> getPasscode(@Path("customerId") String customerId);

    /**
     * Same path under GET, PUT and POST; only the HTTP method picks the operation.
     */
    @PUT("/v1/customer/{customerId}/passcode")
    Call<Passcode> updatePasscode(@Path("customerId") String customerId, @Body Passcode passcode);

    @POST("/v1/customer/{customerId}/passcode")
    Call<Passcode> createPasscode(@Path("customerId") String customerId, @Body Passcode passcode);


    @POST("/v1/customer/passcode")
    Call<Passcode> savePasscode(@Body() Passcode passcode);

    @POST("/v1/customer/passcode/verify")
    Call<Passcode> verifyPasscode(@Body() Passcode passcode);

    @DELETE("/v1/customer/passcode")
    Call<Passcode> deletePasscode();
}
