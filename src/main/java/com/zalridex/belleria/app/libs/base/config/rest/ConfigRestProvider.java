/*
 * Declares the Retrofit calls that fetch configuration as ClientConfigModel. There are four
 * per-customer endpoints keyed by client and customer id, a public fetch by config type and
 * language, and a secured fetch by type, language and file type. A raw fetch of any full URL
 * returns an unparsed ResponseBody.
 */
package com.zalridex.belleria.app.libs.base.config.rest;

import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The per-customer calls send the given hash in If-None-Match, so the server can answer 304 Not
 * Modified when its copy is unchanged. Paths starting with a slash resolve from the host root,
 * while the others are appended to the base URL's path.
 */
public interface ConfigRestProvider {


    //Fetch Configurations
    @GET("v1/app/config/partnerBank/{clientId}/{customerId}")
    Call<ClientConfigModel> fetchPartnerBankConfiguration(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String SHA);

    //Fetch Configurations
    @GET("v1/actioncenter/{clientId}/{customerId}")
    Call<ClientConfigModel> fetchActionCenterConfiguration(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String SHA);

    //Fetch Configurations
    @GET("v1/app/config/{clientId}/{customerId}")
    Call<ClientConfigModel> fetchAppConfiguration(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String SHA);

    //Fetch Configurations
    @GET("v1/appflow/{clientId}/{customerId}")
    Call<ClientConfigModel> fetchInteractiveConfig(@Path("clientId") String clientId, @Path("customerId") String customerId, @Header("If-None-Match") String SHA);

    //Fetch Public Configurations
    @GET("/v1/client-config/public/{configType}")
    Call<ClientConfigModel> fetchPublicConfig(@Path("configType") String configType, @Query("lang") String lang);


    //Secured Configurations
    @GET("/v1/client-config/fetch")
    Call<ClientConfigModel> fetchSecureConfig(@Query("configType") String configType, @Query("lang") String lang, @Query("fileType") String fileType);


    //Url
    @GET
    Call<ResponseBody> fetchConfig(@Url String url);
}
