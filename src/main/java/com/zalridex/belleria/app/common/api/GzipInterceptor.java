/*
 * Asks servers for gzip-compressed responses and, when the reply carries Content-Encoding gzip,
 * inflates the body in memory. The result is returned as a response that looks uncompressed. The
 * Accept-Encoding header is added before proceeding, and the response header then decides whether
 * decoding happens. HEAD requests and 204 or 304 replies are returned without decoding.
 */
package com.zalridex.belleria.app.common.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A gzip interceptor setting up the request with the
 * "Accept-Encoding: gzip" header and will then process the response unzipping it.
 */
public class GzipInterceptor implements Interceptor {

    private static final String TAG = GzipInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "[Intercepting] GzipInterceptor");

        Request request = chain.request();
        // add request header to accept gzip
        Request newRequest = request
                .newBuilder()
                .addHeader("Accept-Encoding", "gzip")
                .build();
        Response response = chain.proceed(newRequest);

        Log.d(TAG, "Checking for gzip response");
        boolean isGzip = "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
        if (isGzip) {
            Log.d(TAG, "Received gzip response");
        } else {
            Log.d(TAG, "Response is not gzipped");
        }

        // if gzipped, uncompress the response before proceeding
        if (isGzip) {
            Log.d(TAG, "Processing gzip response");
            InputStream dataIn = null;
            ByteArrayOutputStream dataOut = null;
            try {
                // if no content, nothing to do
                if ("HEAD".equals(request.method()) || response.code() == 204 || response.code() == 304) return response;

                // uncompress
                dataIn = new BufferedInputStream(new GZIPInputStream(response.body().byteStream()));
                dataOut = new ByteArrayOutputStream();

                int data;
                while ((data = dataIn.read()) != -1) {
                    dataOut.write(data);
                }

                // replace the content with the uncompressed response body
                response = response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), dataOut.toByteArray()))
                        .removeHeader("Content-Encoding")
                        .removeHeader("Content-Length")
                        .build();
            } finally {
                // Closing dataIn also closes the wrapped network stream; if decoding never began,
                // the original body is closed instead, except for HEAD.
                if (dataIn != null) {
                    dataIn.close();
                } else if (!"HEAD".equals(request.method())) {
                    response.body().close();
                }
                if (dataOut != null) {
                    dataOut.close();
                }
            }
        }
        return response;
    }
}
