package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.MTProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customer's profile as the qualification screens build it.
 */
public interface ProfileApi {
    @POST("/v1/customer/buildprofile")
    Call<MTProfile> updateProfile(@Body MTProfile profile);
}
