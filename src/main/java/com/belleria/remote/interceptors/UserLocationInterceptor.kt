/*
 * OkHttp interceptor that attaches the stored user location as a geo-location header on each
 * request. When no usable location is stored, it forwards the request untouched. The location is
 * read from LocalDataSource on every call.
 */
package com.belleria.remote.interceptors

import com.belleria.local.provider.LocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

class UserLocationInterceptor(val localDataSource: LocalDataSource) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()

    val userLocation = localDataSource.getUserLocation()
    // Only send a location whose coordinates have been filled in
    if (userLocation != null && userLocation.lattitude != 0.0 && userLocation.logitude != 0.0) {
      // The header value is latitude, longitude and accuracy joined by commas, for example
      // 12.97,77.59,15.0.
      var builder = StringBuilder()
      builder.append(userLocation.lattitude.toString()).append(",")
      builder.append(userLocation.logitude.toString()).append(",")
      builder.append(userLocation.accuracy.toString())
      // newBuilder produces a new request, and the local variable is reassigned so chain.proceed
      // sends the copy that carries the header.
      request = request.newBuilder().addHeader("geo-location", builder.toString()).build()
    }

    return chain.proceed(request)
  }

}
