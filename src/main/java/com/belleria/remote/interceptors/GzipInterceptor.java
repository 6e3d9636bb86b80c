/*
 * Asks servers for gzip and, when the reply is marked gzip, unpacks the whole body into memory and
 * returns a copy of the response carrying the plain bytes; every other response passes through
 * unchanged.
 */
package com.belleria.remote.interceptors;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GzipInterceptor implements Interceptor {

  private static final String TAG = "GzipInterceptor";

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request compressedRequest = request.newBuilder().addHeader("Accept-Encoding", "gzip").build();
    Response response = chain.proceed(compressedRequest);
    String contentEncoding = response.header("Content-Encoding");
    if (contentEncoding == null || !"gzip".equalsIgnoreCase(contentEncoding)) {
      return response;
    }
    // HEAD requests and 204 or 304 replies carry no body, so there is nothing to unpack.
    if ("HEAD".equals(request.method()) || response.code() == 204 || response.code() == 304) {
      return response;
    }
    InputStream bodyStream = null;
    ByteArrayOutputStream baos = null;
    ResponseBody responseBody = null;
    ResponseBody originalBody = null;
    try {
      originalBody = response.body();
      bodyStream = new GZIPInputStream(originalBody.byteStream());
      bodyStream = new BufferedInputStream(bodyStream);
      baos = new ByteArrayOutputStream();
      int b;
      // The whole decompressed body is held in memory, read byte by byte through the buffer.
      while ((b = bodyStream.read()) != -1) {
        baos.write(b);
      }
      byte[] bytes = baos.toByteArray();
      responseBody = ResponseBody.create(originalBody.contentType(), bytes);
      // Both headers describe the compressed bytes, and the new body is neither encoded nor the
      // same length.
      return response
              .newBuilder()
              .body(responseBody)
              .removeHeader("Content-Encoding")
              .removeHeader("Content-Length")
              .build();
    } finally {
      // Closing the buffered stream also closes the gzip stream and the body stream beneath it; if
      // wrapping threw first, the original body is closed instead.
      if (bodyStream != null) {
        bodyStream.close();
      } else if (originalBody != null) {
        originalBody.close();
      }
      if (baos != null) {
        baos.close();
      }
    }
  }

}
