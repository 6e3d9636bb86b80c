/*
 * Forwards a card user registration result to Flutter: true on success, or the response's error
 * code and message on failure, followed by an analytics event.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class RegisterCardUserCallback(private val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(response: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(response: Any?) {
        // Any response that is not an RBLResponseModel, null included, gets no reply and no
        // tracking.
        if (response is RBLResponseModel) {

            // arguments are not forwarded, so Flutter receives null details.
            methodChannelResult.error(response.errorCode.name, response.errorMessage, null)

            AnalyticsManager.trackRblSdkFailure(
                mapOf(
                    "event_origin" to "platform_flutter_android",
                    "event_name" to RBLNativeMethod.RegisterRBLCardUser.methodName,
                    "event_properties" to Gson().toJson(response)
                )
            )
        }
    }
}
