package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.model.InviteCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface InviteCodeRestService {

    /**
     * Absolute path with customerId in it, unlike validateInviteCode, which sends only the body.
     */
    @POST("/v1/customer/{customerId}/saveInviteCode")
    Call<InviteCode> createInviteCode(@Path("customerId") String customerId, @Body InviteCode inviteCode);

    @POST("/v1/customer/inviteCode/validation")
    Call<InviteCode> validateInviteCode(@Body InviteCode inviteCode);
}
