/*
 * OkHttp interceptor that asks for gzip and inflates gzip responses itself, so later code gets an
 * uncompressed body with the encoding and length headers removed. Other responses pass through
 * untouched.
 */
package com.belleria.evently.api;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GzipResponseInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Setting Accept-Encoding by hand stops OkHttp from inflating transparently, so the body
        // arrives compressed and has to be inflated below.
        Request request = originalRequest.newBuilder()
                .addHeader("Accept-Encoding", "gzip")
                .build();

        Response originalResponse = chain.proceed(request);

        // A missing header makes this false, so uncompressed responses return unchanged.
        if ("gzip".equalsIgnoreCase(originalResponse.header("Content-Encoding"))) {

            //bypassing HEAD requests and bodiless responses
            if ("HEAD".equals(originalRequest.method())
                    || originalResponse.code() == 204 || originalResponse.code() == 304) {
                // HEAD, 204 and 304 responses have no body, so there is nothing to inflate.
                return originalResponse;
            }
            InputStream bis = null;
            ByteArrayOutputStream stream = null;

            try {
                // The whole inflated body is buffered in memory; corrupt gzip data throws an
                // IOException out of the loop after the streams are closed.
                bis = new BufferedInputStream(new GZIPInputStream(originalResponse.body().byteStream()));

                int byteChar;
                stream = new ByteArrayOutputStream();

                while ((byteChar = bis.read()) != -1) {
                    stream.write(byteChar);
                }

                // Both headers describe the compressed bytes, so they are dropped; the new body's
                // length is that of the inflated array.
                return originalResponse.newBuilder()
                        .body(
                                ResponseBody.create(originalResponse.body().contentType(), stream.toByteArray())
                        )
                        .removeHeader("Content-Encoding") //fix content-encoding
                        .removeHeader("Content-Length")
                        .build();
            } finally {
                if (bis != null) {
                    bis.close();
                }
                if (stream != null) {
                    stream.close();
                }
            }
        }
        return originalResponse;
    }
}
