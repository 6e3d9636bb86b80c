/*
 * Obtains and revokes OAuth tokens. getAccessToken and getRefreshToken run their requests
 * synchronously on the calling thread, using a Basic header built from the client id and secret in
 * string resources. Both always return an OAuthToken whose response status, HTTP status code and
 * request type describe the outcome. revokeToken is asynchronous and reports through a callback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalridex.common.framework.callback.ResultCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.OAuthService;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.OAuthToken;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.session.SessionManager;

import java.io.IOException;
import java.net.HttpURLConnection;

public class OAuthRepository extends BaseApiCall<OAuthToken> {
    private static final String TAG = "ac";

    public OAuthRepository(Context context) {
        super(context);
    }

    /**
     * Encodes "id:secret" in Base64 with NO_WRAP so no line break ends up inside the header; for
     * "abc" and "xyz" the result is "Basic YWJjOnh5eg==". Returns null if either part is null.
     */
    private String buildBasicAuth(String clientId, String clientSecret) {
        if (clientId == null || clientSecret == null)
            return null;
        String creds = String.format("%s:%s", clientId, clientSecret);
        return "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Blocks on execute, so it must not run on the main thread. With an empty refresh token no
     * request is made and the status code stays -1; an IOException also leaves -1. A non-2xx reply
     * yields a failed token carrying the server's code.
     */
    public OAuthToken getAccessToken(String refreshToken, String authStatus) {
        Log.i(TAG, "[AuthCheck] getting access token");
        OAuthToken oauthToken = null;
        int statusCode = -1;
        try {
            if (!TextUtils.isEmpty(refreshToken)) {
                String auth = buildBasicAuth(MTApplication.getInstance().getString(R.string.oauth_client_id), MTApplication.getInstance().getString(R.string.oauth_client_secret));
                retrofit2.Response<OAuthToken> response = ApiClient.createService(OAuthService.class)
                        .fetchAccessToken(auth, "read write", refreshToken, "refresh_token", authStatus).execute();
                statusCode = response.code();
                if (response.isSuccessful()) {
                    oauthToken = response.body();
                    oauthToken.setResponseStatus("RESP_STATUS_SUCCESS");
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Unable to get the access token", e);
        }
        if (oauthToken == null) {
            oauthToken = new OAuthToken();
            oauthToken.setResponseStatus("RESP_STATUS_FAILED");
        }
        oauthToken.setStatusCode(statusCode);
        oauthToken.setRequestType("REQ_TYPE_ACCESS_TOKEN");
        return oauthToken;
    }

    public OAuthToken getRefreshToken(String username, String password, String authStatus) {
        Log.i(TAG, "[AuthCheck] getting refresh token");
        OAuthToken oauthToken = null;
        int statusCode = -1;
        try {
            // Uses the password grant. If either credential is empty, the request is skipped and
            // the result is a failed token with code -1.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                String auth = buildBasicAuth(MTApplication.getInstance().getString(R.string.oauth_client_id), MTApplication.getInstance().getString(R.string.oauth_client_secret));
                retrofit2.Response<OAuthToken> response = ApiClient.createService(OAuthService.class)
                        .fetchRefreshToken(auth, "read write", username, password, "password", authStatus).execute();
                statusCode = response.code();
                if (response.isSuccessful()) {
                    oauthToken = response.body();
                    oauthToken.setResponseStatus("RESP_STATUS_SUCCESS");
                } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    Log.e(TAG, "Failed to get the refresh token from the server.");
                    SessionManager.getInstance().logoutAndRedirect(MTApplication.getInstance());
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Unable to get the refresh token", e);
        }
        if (oauthToken == null) {
            oauthToken = new OAuthToken();
            oauthToken.setResponseStatus("RESP_STATUS_FAILED");
        }
        oauthToken.setStatusCode(statusCode);
        oauthToken.setRequestType("REQ_TYPE_REFRESH_TOKEN");
        return oauthToken;
    }

    /**
     * Sends the token in a Bearer header and reports the server's answer through the callback.
     */
    public void revokeToken(String token, ResultCallback resultCallback) {
        ApiClient.createService(OAuthService.class)
                .revokeToken("Bearer " + token)
                .enqueue(new ResponseCallback<>(resultCallback));
    }
}
