/*
 * Completes a Flutter call that creates an MPIN. A success answers true without looking at the
 * result object, and a failure becomes both a channel error and an analytics event.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceCreateMPinCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {

    override fun onSuccess(resultObj: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(failureObj: Any?) {
        // A null or non-RBLResponseModel failure makes this cast throw, so no reply is sent.
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.CreateRblMPin.methodName,
                "event_properties" to Gson().toJson(response),
            )
        )
    }
}
