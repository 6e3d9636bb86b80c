/*
 * Answers Flutter with true whatever the SDK reports. On failure it also sends an analytics event
 * tagged with GetCardData's method name.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class OnLoginSuccessCallback(private val methodChannelResult: MethodChannel.Result) : RBLMethodCallback {
    override fun onSuccess(response: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(response: Any?) {
        // A failure is still reported to Flutter as success; it is only tracked
        methodChannelResult.success(true)

        val gson = Gson()
        // The cast throws ClassCastException on a null or non-RBLResponseModel response. Flutter
        // has already received true by then, so only the tracking is lost.
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.GetCardData.methodName,
                "event_properties" to gson.toJson(response as RBLResponseModel)
            )
        )
    }
}
