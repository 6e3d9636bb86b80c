/*
 * UI-facing path info outcome. Unlike the API state, it has no separate Error case.
 */
package com.zalridex.belleria.app.features.splash.domain

sealed class PathInfoUiState {
    object PathInfoAvailable : PathInfoUiState()
    object ServerError : PathInfoUiState()
}
