package com.zalridex.belleria.app.business.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The interactive graph (the app flow) for a client and customer; the cached copy's ETag makes
 * the server answer 304 when it is unchanged.
 */
public interface GraphConfigApi {
    @GET("v1/appflow/{clientId}/{customerId}")
    Call<ResponseBody> getGraphConfig(@Path("clientId") String clientId,
                                      @Path("customerId") String customerId,
                                      @Header("If-None-Match") String eTag);
}
