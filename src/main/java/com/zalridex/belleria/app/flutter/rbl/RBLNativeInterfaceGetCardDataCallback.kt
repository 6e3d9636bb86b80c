/*
 * Returns card data to a Flutter call as JSON. It replies with an error when the result is not a
 * card array or when the RBL layer reports a failure, and only the RBL failure is also tracked in
 * analytics.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.melveren.models.response.dashboard.UCICAllCardsResponse
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetCardDataCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        val result = if (resultObj is UCICAllCardsResponse.CardArray) {
            Gson().toJson(resultObj)
        } else {
            // A wrong result type becomes a GENERIC_ERROR channel error here. The early return
            // keeps success from also being called on the same Result.
            val response = RBLResponseModel(RBLErrorCodes.GENERIC_ERROR)
            methodChannelResult.error(
                response.errorCode.name, response.errorMessage, response.arguments
            )
            return
        }
        methodChannelResult.success(
            result
        )
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.GetCardData.methodName,
                "event_properties" to Gson().toJson(failureObj),
            )
        )
    }
}
