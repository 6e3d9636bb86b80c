package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.PhoneOtp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One-time passwords sent by SMS: to the signed-in customer for a purpose, or to a number being
 * signed up for an app.
 */
public interface OtpApi {
    @POST("/v1/customer/otp/send")
    Call<PhoneOtp> requestOtp(@Query("phone") String phone, @Query("purpose") String purpose);

    @POST("/v1/otp/send")
    Call<PhoneOtp> sendOtp(@Query("phone") String phone, @Query("purpose") String purpose, @Query("app") String app);
}
