package com.belleria.remote.client

import retrofit2.Retrofit

/**
 * Builds the app's older Retrofit services on the LiveData-adapter Retrofit
 * ([com.belleria.remote.di.RetrofitClient.LegacyRetrofitClient]).
 */
class RestClientLegacy(private val retrofit: Retrofit) {
    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
