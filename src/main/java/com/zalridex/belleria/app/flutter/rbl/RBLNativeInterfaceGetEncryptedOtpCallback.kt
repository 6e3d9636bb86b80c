/*
 * Adapts a Flutter method channel reply into an RBLMethodCallback. An encrypted OTP request
 * answered on the Dart side therefore ends in onSuccess or onFailure.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetEncryptedOtpCallback(
    private val callback: RBLMethodCallback
) : MethodChannel.Result {
    override fun success(result: Any?) {
        callback.onSuccess(result)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        // Only the error code string reaches onFailure, and the message and details are dropped.
        callback.onFailure(errorCode)
        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_android",
                "event_name" to RBLNativeMethod.EncryptOtp.methodName,
                "event_properties" to errorCode,
            )
        )
    }

    /**
     * The callback receives null here, and no analytics event is sent.
     */
    override fun notImplemented() {
        callback.onFailure(null)
    }

}
