package com.zalridex.belleria.app.api.rest.legacy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

@Deprecated
public interface ActionCenterConfigurationRestService {

    /**
     * A null previousEtag leaves out If-None-Match; otherwise the server may answer 304 with no
     * body.
     */
    @GET("v1/actioncenter/{clientId}/{customerId}")
    Call<ResponseBody> fetchActionCenterConfiguration(@Path("clientId") String clientId,
                                                      @Path("customerId") String customerId, @Header("If-None-Match") String previousEtag);
}
