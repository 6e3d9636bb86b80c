/*
 * Outcome of a path info request, as produced by GetPathInfoCallback.
 */
package com.zalridex.belleria.app.features.splash.domain

sealed class PathInfoApiState {
    object Success : PathInfoApiState()
    object Error : PathInfoApiState()
    object ServerError : PathInfoApiState()
}
