package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class LogoutRblUserCallback(private val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(o: Any?) {
        methodChannelResult.success(true)
    }

    override fun onFailure(o: Any?) {
        // Origin and name are always tracked. event_properties is added only when o is an
        // RBLResponseModel.
        val properties: MutableMap<String, Any> = mutableMapOf(
            "event_origin" to "platform_flutter_android",
            "event_name" to RBLNativeMethod.LogoutRblUser.methodName
        )

        if (o is RBLResponseModel) {
            methodChannelResult.error(
                o.errorCode.name,
                o.errorMessage,
                o.arguments
            )

            properties["event_properties"] = Gson().toJson(o)
        } else {
            // Any other failure value, null included, still gets a reply: GENERIC_ERROR with no
            // message and no details.
            methodChannelResult.error("GENERIC_ERROR", null, null)
        }

        AnalyticsManager.trackRblSdkFailure(properties.toMap())
    }
}
