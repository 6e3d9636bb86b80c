/*
 * Declares what the DI environment must hand to implementing classes: three legacy REST clients
 * and a PicassoProvider, each fetched through its own accessor.
 */
package com.belleria.remote.di

import com.belleria.remote.client.RestClientLegacy
import com.belleria.remote.client.legacy.RestClientLegacyForDocApi
import com.belleria.remote.client.legacy.RestClientLegacyPerfios
import com.belleria.remote.client.picasso.PicassoProvider

/**
 * Dependencies for implementing classes in DI env
 */
interface RemoteModuleAppDependencies {
    fun restClient(): RestClientLegacy

    fun restClientForPerfios(): RestClientLegacyPerfios

    fun restClientForDoc(): RestClientLegacyForDocApi

    fun picassoProvider(): PicassoProvider
}
