package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.InviteCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The invite code a customer signed up with.
 */
public interface InviteCodeApi {
    @POST("/v1/customer/{customerId}/saveInviteCode")
    Call<InviteCode> submitInviteCode(@Path("customerId") String customerId, @Body InviteCode inviteCode);
}
