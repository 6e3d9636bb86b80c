package com.zalridex.belleria.app.api.rest.legacy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

@Deprecated
public interface AppConfigurationRestService {

    /**
     * Relative path, appended to the base URL's path; a null previousEtag drops If-None-Match.
     */
    @GET("v1/app/config/{clientId}/{customerId}")
    Call<ResponseBody> fetchAppConfiguration(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String previousEtag);
}
