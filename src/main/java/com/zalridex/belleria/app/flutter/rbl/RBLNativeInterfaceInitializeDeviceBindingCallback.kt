/*
 * Completes a Flutter device-binding call, passing a map result through as is. A failure is always
 * tracked in analytics before it is answered, and missing permissions are reported as a successful
 * reply rather than an error.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

class RBLNativeInterfaceInitializeDeviceBindingCallback(
    val methodChannelResult: MethodChannel.Result, val rblNativeInterface: RBLNativeInterface
) : RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        // A result that is not a Map is sent as null rather than failing the call.
        methodChannelResult.success(resultObj as? Map<*, *>)
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.InitializeDeviceBinding.methodName,
                "event_properties" to Gson().toJson(failureObj),
            )
        )
        // For INSUFFICIENT_PERMISSIONS the arguments are only logged. Dart receives
        // {"permissionStatus": "false"} through success, with false as a string.
        if (response.errorCode == RBLErrorCodes.INSUFFICIENT_PERMISSIONS) {
            Timber.tag(rblNativeInterface.TAG).d("Permissions list: ${response.arguments}")
            methodChannelResult.success(
                mapOf("permissionStatus" to "false")
            )
        } else
            methodChannelResult.error(
                response.errorCode.name, response.errorMessage, response.arguments
            )
    }
}
