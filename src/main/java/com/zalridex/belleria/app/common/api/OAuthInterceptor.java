package com.zalridex.belleria.app.common.api;

import android.text.TextUtils;
import android.util.Log;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.common.util.OAuthTokenHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.Response;

/**
 * An OAuth Interceptor added to each request with the Authorization header.
 * The token is refreshed when retrofit returns an HTTP 401 Unauthorized response.
 */
public class OAuthInterceptor implements Interceptor {

    private static final String TAG = OAuthInterceptor.class.getSimpleName();
    /**
     * One lock shared by all instances, so only one thread at a time can check or refresh the
     * token after a 401.
     */
    private static final Object lock = new Object();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "[Intercepting] OAuthInterceptor");
        final Request oldRequest = chain.request();
        // check whether OAuth not required
        final boolean appOAuthRequest = !TextUtils.isEmpty(oldRequest.header("AppOAuthRequest"));
        // adding included headers if any
        final Builder builder = oldRequest.newBuilder();
        // Kept so that after a 401 this thread can tell whether another thread already stored a
        // new token.
        String oldToken = fetchToken(false);

        // adds OAuth if request requires OAuth
        if (!appOAuthRequest &&
                !TextUtils.isEmpty(oldToken)) {
            addAuthHeader(builder, oldToken);
        }

        Response response = chain.proceed(builder.build());

        // If the response code is 401, check if any other thread did already refresh the token,
        // if yes, then proceed with the refreshed token
        // else request for refreshed token
        if (response.code() == 401 && !appOAuthRequest) {
            synchronized (lock) {
                // At this point, the thread knows that the received token has expired
                String newToken = fetchToken(false);

                // Refresh only if the stored token is missing or unchanged. A changed token means
                // another thread refreshed while this one waited.
                if (newToken == null || newToken.equals(oldToken)) {
                    newToken = fetchToken(true);
                }
                // Retry the request using the new access token
                if (newToken != null) {
                    // header() replaces the earlier Authorization. The retry happens once, and its
                    // response is returned as is, even another 401.
                    addAuthHeader(builder, newToken);
                    response.close();
                    return chain.proceed(builder.build());
                } else {
                    // A failed refresh is reported to callers as 406, carrying the 401's headers
                    // and body.
                    return response
                            .newBuilder()
                            .code(406)
                            .build();
                }
            }
        } else {
            return response;
        }
    }

    /**
     * With shouldRefresh, the refresh runs first. Either way the result is whatever token is
     * stored in preferences.
     */
    private String fetchToken(boolean shouldRefresh) {
        if (shouldRefresh) {
            OAuthTokenHelper.refreshOAuthToken();
        }
        return MTApplication.getInstance().getPreferences().getAccessToken();
    }

    private void addAuthHeader(Builder builder, String token) {
        if (token != null) {
            Log.d(TAG, "Adding OAuth header");
            builder.header("Authorization", String.format("Bearer %s", token));
        }
    }
}
