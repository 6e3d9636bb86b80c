package com.belleria.remote.client.legacy

import retrofit2.Retrofit

/**
 * Builds the Perfios services on the XML Retrofit
 * ([com.belleria.remote.di.RemoteModuleLegacy.PerfiosRetrofitClient]).
 */
class RestClientLegacyPerfios(private val retrofit: Retrofit) {
    fun <T> createPerfiosService(service: Class<T>): T = retrofit.create(service)
}
