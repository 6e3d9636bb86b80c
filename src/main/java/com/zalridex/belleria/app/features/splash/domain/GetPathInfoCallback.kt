/*
 * Resumes a suspended coroutine with a PathInfoApiState: Success on any success, and Error or
 * ServerError on failure, depending on the error.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetPathInfoCallback(private val cont: Continuation<PathInfoApiState>) : Actionable.ActionCallback(){
    override fun onFailure(error: Any?) {
        // A failure whose response object was not created resolves to Error without logging. Every
        // other failure is recorded to Crashlytics with its error code and resolves to
        // ServerError.
        if(WebServiceResponse.isObjectNotCreated(error))
            cont.resume(PathInfoApiState.Error)
        else {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unable to get path info. Error Code : ${WebServiceResponse.getErrorCode(error)}"))
            cont.resume(PathInfoApiState.ServerError)
        }
    }

    override fun onSuccess(result: Any?) {
        cont.resume(PathInfoApiState.Success)
    }
}
