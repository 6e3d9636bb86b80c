package com.zalridex.belleria.app.api.rest.legacy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

@Deprecated
public interface InteractiveGraphRestService {

    /**
     * Relative path; both ids are required, and a null previousEtag makes the request
     * unconditional.
     */
    @GET("v1/appflow/{clientId}/{customerId}")
    Call<ResponseBody> fetchInteractiveConfig(@Path("clientId") String clientId,
                                              @Path("customerId") String customerId, @Header("If-None-Match") String previousEtag);
}
