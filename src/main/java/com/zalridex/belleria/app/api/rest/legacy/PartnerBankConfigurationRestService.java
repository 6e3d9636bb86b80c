package com.zalridex.belleria.app.api.rest.legacy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

@Deprecated
public interface PartnerBankConfigurationRestService {

    /**
     * Relative path; a null previousEtag omits the If-None-Match header.
     */
    @GET("v1/app/config/partnerBank/{clientId}/{customerId}")
    Call<ResponseBody> fetchPartnerBankConfiguration(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String previousEtag);
}
