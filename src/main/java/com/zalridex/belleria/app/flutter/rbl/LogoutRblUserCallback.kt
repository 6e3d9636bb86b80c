/*
 * Answers a Flutter logout call with true on success. On failure it sends either the response's
 * error code, message and arguments or a fixed GENERIC_ERROR, then one analytics failure event.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class LogoutRblUserCallback(private val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(response: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(response: Any?) {
        // Origin and name are always tracked. event_properties is added only when response is an
        // RBLResponseModel.
        val properties: MutableMap<String, Any> = mutableMapOf(
            "event_origin" to "platform_flutter_android",
            "event_name" to RBLNativeMethod.LogoutRblUser.methodName
        )

        // Only an RBLResponseModel carries a code to forward. Anything else, null included, falls
        // through to GENERIC_ERROR with no message.
        if (response is RBLResponseModel) {
            methodChannelResult.error(
                response.errorCode.name,
                response.errorMessage,
                response.arguments
            )

            properties["event_properties"] = Gson().toJson(response)
        } else {
            methodChannelResult.error("GENERIC_ERROR", null, null)
        }

        // Tracking runs after the reply in both branches.
        AnalyticsManager.trackRblSdkFailure(properties.toMap())
    }
}
