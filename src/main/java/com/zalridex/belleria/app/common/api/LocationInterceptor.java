/*
 * Adds the device's current position to requests that opt in with a track-geo-location header
 * equal to true, ignoring case; other requests pass through unchanged.
 */
package com.zalridex.belleria.app.common.api;

import android.location.Location;
import android.util.Log;

import com.zalridex.belleria.app.application.MTApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LocationInterceptor implements Interceptor {

    private static final String TAG = LocationInterceptor.class.getSimpleName();

    public LocationInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "[Intercepting] Location Identifier Interceptor");
        Request request = chain.request();

        Log.d(TAG, "track-geo-location: " + request.header("track-geo-location"));
        if ("true".equalsIgnoreCase(request.header("track-geo-location"))) {
            Location location = MTApplication.getInstance().getCurrentLocation();
            // Without a current location, the request goes out with no geo-location header. The
            // value is latitude,longitude,accuracy, e.g. 51.5,-0.12,20.0. The opt-in header stays
            // on the request as sent.
            if (location != null) {
                request = request
                        .newBuilder()
                        .addHeader("geo-location", location.getLatitude() + "," + location.getLongitude() + "," + location.getAccuracy())
                        .build();
            }
        }

        return chain.proceed(request);
    }
}
