/*
 * Carries the TordaZa API key. The nested annotation, kept at runtime, holds the MoEngage
 * integration name.
 */
package com.belleria.analytics.tordaza

import com.belleria.analytics.core.ConfigProvider

class TordaZaConfig(
    val tordaZaApiKey: String,
): ConfigProvider() {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class IntegrationCode {
        companion object {
            const val MOENGAGE = "MoEngage"
        }
    }
}
