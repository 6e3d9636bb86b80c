/*
 * OkHttp interceptor that stamps every outgoing request with fixed app-identity headers plus
 * per-install and per-request values. The app version is read once from the package manager when
 * the interceptor is built, and later requests reuse it. The customer id and partner code are read
 * from LocalDataSource on each request, so changes there show up on the next call.
 */
package com.belleria.remote.interceptors

import android.content.Context
import android.os.Build
import com.belleria.local.provider.LocalDataSource
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class AppIdentityInterceptor(val context: Context, val localDataSource: LocalDataSource) : Interceptor {
  var versionName: String? = null
  var versionCode: Int? = null

  init {
    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    versionName = pInfo.versionName
    // From Android P on, longVersionCode is narrowed to Int, and its high bits are dropped. Older
    // releases read the int versionCode directly.
    versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      (pInfo.longVersionCode).toInt()
    } else {
      (pInfo.versionCode)
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()
    // An empty stored default string falls back to lendapp. Otherwise the stored value becomes
    // mt-partner-code.
    val partnerCode = if (localDataSource.getDefaultString().isEmpty()) "lendapp" else localDataSource.getDefaultString()
    // addHeader appends rather than replaces, so a header of the same name already on the request
    // stays alongside. Missing version values become 0.0.0 and 0, and mt-request-id is a new
    // random UUID for every request.
    val request = original.newBuilder()
        .addHeader("application-id", "lendapp")
        .addHeader("app-version", versionName ?: "0.0.0")
        .addHeader("app-versionCode", versionCode?.toString() ?: "0")
        .addHeader("app-platform", "lendapp-android-app")
        .addHeader("device-id", localDataSource.getCustomerId())
        .addHeader("mt-request-id", UUID.randomUUID().toString())
        .addHeader("mt-partner-code", partnerCode)
        .addHeader("freo_app_name", "lendapp")
        .addHeader("freo_app_product", "lendapp")
        .addHeader("freo_client_platform", "android")
        .build()
    return chain.proceed(request)
  }
}
