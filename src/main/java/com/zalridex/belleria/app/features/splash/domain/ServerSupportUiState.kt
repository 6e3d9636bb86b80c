/*
 * Server support outcome as presented to the splash screen.
 */
package com.zalridex.belleria.app.features.splash.domain

sealed class ServerSupportUiState {
    object Supported : ServerSupportUiState()
    /**
     * This URL is nullable, while ShowAppUpgradeDialog needs a non-null String, so callers must
     * convert it before emitting that effect.
     */
    data class UpgradeRequired(val upgradeUrl : String? = "") : ServerSupportUiState()
    object ServerError : ServerSupportUiState()
}
