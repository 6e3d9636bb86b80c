/*
 * Resumes a coroutine with a ServerSupportApiState. A model that passes the ServerSupportStatus
 * response check becomes Success carrying that model, and anything else becomes Error.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.model.ServerSupportStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetServerSupportStatusNewCallback(private val cont: Continuation<ServerSupportApiState>) :
    DomainCallback {
    override fun onFailure(errors: DomainErrors?) {
        // Domain errors are passed through unchanged and may be null.
        cont.resume(ServerSupportApiState.Error(errors))
    }

    override fun onSuccess(model: DomainModel?) {
        if (WebServiceResponse.assertResponse(model, ServerSupportStatus::class.java)) {
            cont.resume(ServerSupportApiState.Success(model as ServerSupportStatus))
        } else {
            // Because this path uses null errors, an Error(null) can come either from a failure
            // with no errors or from a rejected model.
            cont.resume(ServerSupportApiState.Error(null))
        }
    }
}
