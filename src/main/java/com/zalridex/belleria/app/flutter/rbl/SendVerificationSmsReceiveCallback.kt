/*
 * Answers Flutter with a plain boolean, true on success and false on failure. Each failure is
 * tracked under the SendVerificationSms name.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class SendVerificationSmsReceiveCallback(private val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(response: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(response: Any?) {
        // Flutter learns only that the call failed, never why.
        methodChannelResult.success(false)

        val properties: MutableMap<String, Any> = mutableMapOf(
            "event_origin" to "platform_flutter_android",
            "event_name" to RBLNativeMethod.SendVerificationSms.methodName
        )

        // A null or other response is still tracked, without event_properties.
        if (response is RBLResponseModel) {

            properties["event_properties"] = Gson().toJson(response)
        }

        AnalyticsManager.trackRblSdkFailure(properties.toMap())

    }
}
