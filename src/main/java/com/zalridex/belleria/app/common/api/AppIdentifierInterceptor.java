/*
 * Adds fixed identification headers to every outgoing OkHttp request: application id, version name
 * and code, platform and partner code. It also adds a per-request random id, then passes the
 * request on.
 */
package com.zalridex.belleria.app.common.api;

import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * app interceptor adding app id, app version and versionCode and reference id with every api call.
 */
public class AppIdentifierInterceptor implements Interceptor {

    private static final String TAG = AppIdentifierInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "[Intercepting] AppIdentifierInterceptor");
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names is sent with both values. A new UUID is drawn each time this method runs.
        Request request = chain.request()
                .newBuilder()
                .addHeader("application-id", "belleria")
                .addHeader("app-version", "2.7.1")
                .addHeader("app-versionCode", String.valueOf(110))
                .addHeader("app-platform", "money-tap-android-app")
                .addHeader("mt-request-id", UUID.randomUUID().toString())
                .addHeader("mt-partner-code", "belleria")
                .build();
        return chain.proceed(request);
    }
}
