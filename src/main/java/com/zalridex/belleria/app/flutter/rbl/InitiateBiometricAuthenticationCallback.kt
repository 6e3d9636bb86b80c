/*
 * Maps biometric prompt events onto a pending Flutter MethodChannel.Result and onto analytics
 * failure events. rblNativeInterface supplies the log TAG, the mBiometricManager that the failure
 * paths dismiss, and the activityContext used for a localised message. Only onAuthSuccessful and
 * onAuthError answer Flutter.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.zalridex.biometrics.BiometricAuthCallback
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

class InitiateBiometricAuthenticationCallback(
    private val methodChannelResult: MethodChannel.Result,
    private val rblNativeInterface: RBLNativeInterface
) : BiometricAuthCallback {
    override fun onAuthSuccessful() {
        methodChannelResult.success(true)
    }

    /**
     * Leaves methodChannelResult unanswered. The ?. call skips dismiss when no manager is set, and
     * the tracked event carries no properties.
     */
    override fun onAuthFailed() {
        Timber.tag(rblNativeInterface.TAG).d("onAuthFailed")

        rblNativeInterface.mBiometricManager?.dismiss()

        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.InitiateBiometricAuthentication.methodName
            )
        )
    }

    override fun onAuthError(errorCode: Int, e: CharSequence?) {
        Timber.tag(rblNativeInterface.TAG).d("onAuthError : $errorCode")

        // A null e becomes the text "null", so code 3 with no message sends "null" to Flutter.
        // Code 5 swaps in the app string biometric_auth_failed instead.
        var errorMessage = e.toString()

        if (errorCode == 5) {
            errorMessage = rblNativeInterface.activityContext.getString(R.string.biometric_auth_failed)
        }

        // Flutter gets the fixed code BIOMETRIC_ERROR, while analytics gets the raw e rather than
        // the replaced message.
        methodChannelResult.error("BIOMETRIC_ERROR", errorMessage, null)

        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.InitiateBiometricAuthentication.methodName,
                "event_properties" to e
            )
        )
    }

    /**
     * Takes the same steps as onAuthFailed and adds helpString, which may be null, as
     * event_properties.
     */
    override fun onAuthHelp(helpCode: Int, helpString: CharSequence?) {
        Timber.tag(rblNativeInterface.TAG).d("onAuthHelp")

        rblNativeInterface.mBiometricManager?.dismiss()

        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.InitiateBiometricAuthentication.methodName,
                "event_properties" to helpString
            )
        )
    }

    /**
     * Only logs: there is no dismiss, no reply and no analytics event.
     */
    override fun onAuthCancelled() {
        Timber.tag(rblNativeInterface.TAG).d("onAuthCancelled")
    }

    /**
     * Mirrors onAuthHelp, with the SDK's error text as event_properties.
     */
    override fun onBiometricAuthInternalError(error: String?) {
        Timber.tag(rblNativeInterface.TAG).d("onBiometricAuthInternalError: $error")

        rblNativeInterface.mBiometricManager?.dismiss()

        AnalyticsManager.trackRblSdkFailure(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.InitiateBiometricAuthentication.methodName,
                "event_properties" to error
            )
        )
    }
}
