package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class LoginWithMPinCallback(private val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(response: Any?) {
        // LoginHelper reports DEVICE_BINDING_REQUIRED through onSuccess; it reaches Flutter as that
        // error code, since the login is not complete until the phone is bound.
        if (response is RBLResponseModel) {
            methodChannelResult.error(response.errorCode.name, response.errorMessage, response.arguments)
            return
        }
        methodChannelResult.success(true)
    }

    override fun onFailure(response: Any?) {
        // response must be an RBLResponseModel. Any other value, null included, throws ClassCastException
        // before Flutter gets a reply.
        val rblResponseModel = response as RBLResponseModel
        methodChannelResult.error(
            rblResponseModel.errorCode.name,
            rblResponseModel.errorMessage,
            rblResponseModel.arguments
        )

        // The whole response model is logged as one JSON string under event_properties.
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.LoginWithMPin.methodName,
                "event_properties" to Gson().toJson(response)
            )
        )
    }
}
