package com.belleria.remote.client.legacy

import retrofit2.Retrofit

/**
 * Builds the KYC document upload services on the Retrofit whose client does not retry
 * ([com.belleria.remote.di.RemoteModuleLegacy.ReTryDisabledRetrofitClient]), so an upload is never
 * sent twice.
 */
class RestClientLegacyForDocApi(private val retrofit: Retrofit) {
    fun <T> createKycUploadService(service: Class<T>): T = retrofit.create(service)
}
