/*
 * Declares the Retrofit calls to the token server. Two form-encoded POSTs go to /oauth/token, each
 * with a Basic Authorization header, scope, grant_type and auth_type, and they differ in the
 * AppOAuthRequest header value. A third call revokes a token using a bearer header.
 */
package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.OAuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OAuthService {
    @FormUrlEncoded
    @Headers({"Accept: application/json", "AppOAuthRequest: access"})
    @POST("/oauth/token")
    Call<OAuthToken> fetchAccessToken(@Header("Authorization") String authorization, @Field("scope") String scope, @Field("refresh_token") String refreshToken, @Field("grant_type") String grantType, @Field("auth_type") String auth_type);

    /**
     * Sends username and password fields, where fetchAccessToken sends a refresh_token field
     * instead.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers({"Accept: application/json", "AppOAuthRequest: refresh"})
    Call<OAuthToken> fetchRefreshToken(@Header("Authorization") String authorization, @Field("scope") String scope, @Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, @Field("auth_type") String auth_type);

    @Headers("Accept: application/json")
    @POST("/v1/oauth/token/revoke")
    Call<OAuthToken> revokeToken(@Header("Authorization") String bearer);
}
