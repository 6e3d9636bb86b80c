package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.qual.Customer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Changes to the signed-in customer's phone and e-mail from the settings screen.
 */
public interface CustomerUpdateRestService {

    /**
     * The customer carries the new phone, the OTP sent to it and the auth type "OTP".
     */
    @POST("/customer/update_mobile")
    Call<Customer> updateMobile(@Body Customer customer);

    /**
     * Asks for the e-mail on record to be changed; the request holds no new address.
     */
    @POST("/v1/customer/email/change")
    Call<Customer> requestEmailChange();
}
