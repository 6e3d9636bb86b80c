/*
 * Returns the available card limit to a Flutter call as a JSON string. RBL failures become channel
 * errors that are also tracked in analytics.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetAvailableCardLimitCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        // An unexpected result type still goes through success, so the Dart side receives the JSON
        // of a GENERIC_ERROR response model instead of limit data. The two cases differ only in
        // the JSON content.
        val response = if (resultObj is DashboardAvailableLimitAndAmountResponse) {
            Gson().toJson(resultObj)
        } else {
            Gson().toJson(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR))
        }
        methodChannelResult.success(response)
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.GetAvailableCardLimit.methodName,
                "event_properties" to Gson().toJson(failureObj),
            )
        )
    }
}
