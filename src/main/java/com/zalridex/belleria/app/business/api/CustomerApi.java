package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.Customer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The customer record: created, registered (sign-up), signed in with mobile and password,
 * looked up by e-mail or id, and updated.
 */
public interface CustomerApi {
    @POST("/v1/customer")
    Call<Customer> createCustomer(@Body Customer customer);

    @POST("/v1/customer/signup")
    Call<Customer> registerCustomer(@Body Customer customer);

    @GET("/v1/customer")
    Call<Customer> fetchCustomer(@Query(value = "email", encoded = true) String email);

    @FormUrlEncoded
    @POST("/v1/customer/login")
    Call<Customer> authenticateCustomer(@Field("mobile") String mobile, @Field("password") String password);

    @PUT("/v1/customer/{customerId}")
    Call<Customer> updateCustomer(@Path("customerId") String customerId, @Body Customer customer);

    @GET("/v1/customer/{customerId}")
    Call<Customer> fetchCustomerById(@Path("customerId") String customerId);
}
