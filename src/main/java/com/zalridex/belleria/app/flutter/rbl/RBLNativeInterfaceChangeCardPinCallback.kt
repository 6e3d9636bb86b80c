/*
 * Replies to a pending Flutter call for a card PIN change. A success answers with true, and a
 * failure answers with the RBL error's code name, message and arguments, then reports the failure
 * to analytics.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceChangeCardPinCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(failureObj: Any?) {
        // The failure must be an RBLResponseModel, because any other value makes this cast throw
        // before the channel gets a reply.
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.ChangeCardPin.methodName,
                "event_properties" to Gson().toJson(failureObj),
            )
        )
    }
}
