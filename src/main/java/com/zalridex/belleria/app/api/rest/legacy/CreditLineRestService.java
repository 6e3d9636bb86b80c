package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus;
import com.zalridex.belleria.app.model.BigCookie;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customer's answer on their credit lines (interested, not interested, line started), one
 * status a line; the server answers with the customer's data as it then stands.
 */
public interface CreditLineRestService {

    @POST("v1/customer/creditline/status")
    Call<BigCookie> saveCreditLineStatus(@Body CreditLineStatus creditLineStatus);
}
