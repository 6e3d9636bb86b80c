package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.PhoneOtp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface OtpRestService {

    @POST("/v1/customer/otp/send")
    Call<PhoneOtp> generateOtpAuthenticated(@Body PhoneOtp phoneOtp);

    /**
     * Sent as GET, so there is no body; purpose travels in the query.
     */
    @GET("/v1/customer/{customerId}/otp/send")
    Call<PhoneOtp> requestOtpForCustomer(@Path("customerId") String customerId, @Query("purpose") String purpose);

    @POST("/v1/customer/otp/verify")
    Call<PhoneOtp> verifyOTP(@Body PhoneOtp phoneOtp);

    /**
     * Query parameters and a body together; a null phone, purpose or app is omitted from the URL.
     */
    @POST("/v1/otp/send")
    Call<PhoneOtp> generateOtpUnauthenticated(@Query("phone") String number, @Query("purpose") String purpose, @Query("app") String appCode, @Body PhoneOtp phoneOtp);
}
