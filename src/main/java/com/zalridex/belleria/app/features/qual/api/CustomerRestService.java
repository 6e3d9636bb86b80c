/*
 * Declares Retrofit endpoints for customer accounts. It covers sign-up and login, which both
 * return a BigCookie, and fetching the BigCookie with optional extra sections. It also registers
 * push tokens, either in a request body or as path segments, looks a customer up by email, and
 * submits a limit-enhancement request.
 */
package com.zalridex.belleria.app.features.qual.api;

import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementModel;
import com.zalridex.belleria.app.libs.base.model.GcmRegistrationModel;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.model.BigCookie;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface CustomerRestService {
    @POST("/v1/customer/signup")
    Call<BigCookie> registerUser(@Body Customer customer);

    @POST("/v1/customer/login")
    Call<BigCookie> loginUser(@Body Customer customer);

    /**
     * Retrofit adds one extras query parameter per list element, so [a, b] becomes
     * ?extras=a&extras=b; a null list adds none.
     */
    @GET("/v1/customer/customerData")
    Call<BigCookie> getBigCookie(
            @Query("extras") List<String> extras
    );

    @POST("/v1/customer/notifications/registration")
    Call<GcmRegistrationModel> saveFcmToken(
            @Body GcmRegistrationModel gcmModel
    );
    @POST("/v1/customer/{customerId}/notifications/gcm/registration/{gcmToken}")
    Call<GcmRegistrationModel> saveGcmToken(@Path("customerId") String customerId, @Path("gcmToken") String gcmToken);

    /**
     * Because encoded is true, Retrofit sends the email without URL-encoding it, so the caller
     * must already have encoded characters such as +.
     */
    @GET("/v1/customer")
    Call<Customer> getCustomerWithEmail(@Query(value = "email", encoded = true) String email);

    @POST("/v1/customer/limit-enhancement")
    Call<LimitEnhancementModel> limitEnhancement(@Body LimitEnhancementModel model);
}
