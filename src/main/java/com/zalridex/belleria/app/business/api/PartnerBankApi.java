package com.zalridex.belleria.app.business.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The partner banks' configuration for a client and customer; the cached copy's ETag makes the
 * server answer 304 when it is unchanged.
 */
public interface PartnerBankApi {
    @GET("v1/app/config/partnerBank/{clientId}/{customerId}")
    Call<ResponseBody> fetchConfig(@Path("clientId") String clientId,
                                   @Path("customerId") String customerId,
                                   @Header("If-None-Match") String eTag);
}
