/*
 * Bridges an action callback to a suspended coroutine, resuming it with true on success and false
 * on failure.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.zalridex.common.framework.ui.Actionable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FetchActionCenterConfigurationCallback(private val cont: Continuation<Boolean>) :
    Actionable.ActionCallback() {
    /**
     * The error value is dropped, so callers see only false.
     */
    override fun onFailure(error: Any?) {
        cont.resume(false)
    }

    override fun onSuccess(result: Any?) {
        cont.resume(true)
    }
}
