/*
 * Returns card control options to a Flutter call as a JSON string. RBL failures are reported both
 * as channel errors and as analytics events.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.melveren.models.response.CardManageOption
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetCardControlsDataCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        // A result that is not a CardManageOption is still answered with success. That reply
        // carries the JSON of a GENERIC_ERROR response model instead of an error reply.
        methodChannelResult.success(if (resultObj is CardManageOption) Gson().toJson(resultObj) else Gson().toJson(
            RBLResponseModel(RBLErrorCodes.GENERIC_ERROR)
        ))
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.GetCardControlsData.methodName,
                "event_properties" to Gson().toJson(failureObj),
            )
        )
    }
}
