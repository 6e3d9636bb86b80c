/*
 * Completes a Flutter call that force-registers the user. It answers true on success, and on
 * failure it sends the RBL error to the channel and to analytics.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceForceRegisterUserCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(failureObj: Any?) {
        // This is a type check rather than a cast, so any other failure value, null included,
        // passes without a reply or an analytics event.
        if (failureObj is RBLResponseModel) {
            methodChannelResult.error(
                failureObj.errorCode.name, failureObj.errorMessage, failureObj.arguments
            )
            AnalyticsManager.trackRblSdkFailure(
                mapOf(
                    "event_origin" to "platform_flutter_android",
                    "event_name" to RBLNativeMethod.ForceRegisterUser.methodName,
                    "event_properties" to Gson().toJson(failureObj),
                )
            )
        }
    }
}
