/*
 * Declares the four form-encoded POSTs to /oauth/token that back OAuthDataSource: two request a
 * token with a username and password, and two exchange a refresh token. Each takes the Basic
 * client header as its first argument and asks for JSON. Defaults fill grant_type, scope and
 * auth_version, and because these defaults come before the required fields, callers must name the
 * later arguments.
 */
package com.belleria.remote.oauth

import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/*
 * Declares the API you want to use in the endpoints ot the Rest API ot the Retrofit service.
 */
interface OAuthRestService {
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("Accept: application/json")
    fun getOAuthToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "read write",
        @Field("auth_version") authVersion: Int = 2,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("auth_type") authType: AuthType
    ): Deferred<Response<OAuthToken>>

    /**
     * As a suspend function that returns the body type, a non-2xx reply surfaces as an exception
     * instead of a Response; a null authType is left out of the form by Retrofit.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("Accept: application/json")
    suspend fun getOAuthTokenSuspend(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "read write",
        @Field("auth_version") authVersion: Int = 2,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("auth_type") authType: AuthType?
    ): OAuthToken

    /**
     * Unlike the others, auth_type here is a plain String, so the caller supplies the text itself;
     * this refresh request also sends no auth_version field.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("Accept: application/json")
    suspend fun refreshCurrentOAuthToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "read write",
        @Field("auth_type") authType: String?,
        @Field("refresh_token") refreshToken: String?
    ): OAuthToken

    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("Accept: application/json")
    fun refreshExistingOAuthToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "read write",
        @Field("auth_type") authType: AuthType,
        @Field("refresh_token") refreshToken: String
    ): Deferred<Response<OAuthToken>>


}
