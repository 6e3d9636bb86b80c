/*
 * Declares the Retrofit endpoints for client configuration: two fixed paths under
 * /v1/client-config that take a config type and optional filters, and four methods whose whole
 * request URL is given at call time. Each returns a Deferred wrapping the full Response, so
 * callers get both the HTTP status and the body.
 */
package com.belleria.remote.config

import com.belleria.models.config.ClientConfigModel
import com.belleria.models.config.actioncenter.ActionCenterConfig
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ConfigRestService {

    @GET("/v1/client-config/public/{configType}")
    fun fetchPublicConfig(
        @Path("configType") configType: String,
        @Query("lang") lang: String?
    ): Deferred<Response<ClientConfigModel>>

    /**
     * Retrofit leaves a null lang or fileType out of the query string, so configType is the only
     * parameter that is always sent.
     */
    @GET("/v1/client-config/fetch")
    fun fetchSecureConfig(
        @Query("configType") configType: String,
        @Query("lang") lang: String?, @Query("fileType") fileType: String?
    ): Deferred<Response<ClientConfigModel>>

    @GET
    fun fetchAppConfiguration(@Url signedUrl: String): Deferred<Response<AppConfiguration>>

    @GET
    fun fetchPartnerBankConfiguration(@Url signedUrl: String?): Deferred<Response<PartnerBankConfiguration>>

    @GET
    fun fetchActionCenterConfiguration(@Url signedUrl: String): Deferred<Response<ActionCenterConfig>>

    @GET
    fun fetchConfig(@Url signedUrl: String): Deferred<Response<ResponseBody>>
}
