/*
 * Receives the outcome of biometric prompts and pin-lock screens and reports it to Flutter as a
 * boolean on the stored MethodChannel.Result. Every biometric callback also writes the
 * biometrics-enabled preference, which becomes true only on success, so the stored flag follows
 * the last prompt. Passcode results arrive through onPasscodeResult. It may start another
 * PinLockActivity, or it may delete the passcode through PasscodeService, in which case
 * deletePasscode's callback gives the answer. Flutter accepts one reply per Result, which is why
 * the DELETE_PIN path leaves its answer to deletePasscode.
 */
package com.zalridex.belleria.app.features.setting

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zalridex.biometrics.BiometricAuthCallback
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import com.zalridex.belleria.app.libs.base.feature.passcode.api.PasscodeService
import io.flutter.plugin.common.MethodChannel

/**
 * context is the hosting FlutterPluginActivity, used both for toasts and to launch
 * PinLockActivity. methodChannelResult is the pending Dart call that these callbacks answer.
 */
class FlutterInAppAuthResultListener(val context: FlutterPluginActivity,
                                     val methodChannelResult: MethodChannel.Result) : BiometricAuthCallback {


    /**
     * Cancel, failure, help and internal-error callbacks all treat the prompt as unsuccessful:
     * they store biometrics as disabled and send false to Flutter.
     */
    override fun onAuthCancelled() {
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
        methodChannelResult.success(false)
    }

    override fun onAuthSuccessful() {
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(true)
        methodChannelResult.success(true)
    }

    override fun onAuthFailed() {
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
        methodChannelResult.success(false)
    }

    /**
     * A help event ends the flow here just like a failure, and helpCode and helpString are never
     * shown to the user.
     */
    override fun onAuthHelp(helpCode: Int, helpString: CharSequence?) {
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
        methodChannelResult.success(false)
    }

    override fun onAuthError(errorCode: Int, errString: CharSequence?) {
        // Only the error path shows the platform's text to the user before answering false.
        Toast.makeText(context, errString.toString(), Toast.LENGTH_LONG).show()
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
        methodChannelResult.success(false)
    }

    override fun onBiometricAuthInternalError(message: String) {
        MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
        methodChannelResult.success(false)
    }

    /**
     * RESULT_OK and RESULT_PIN_SET both mark the pin-lock action as selected and act on the
     * IN_APP_AUTH_KEY extra, but only RESULT_PIN_SET toasts and, unless the extra is DELETE_PIN
     * (answered by the delete), answers true first. RESULT_DISMISS answers false silently, and any
     * other code answers false with a failure toast.
     */
    fun onPasscodeResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                MTApplication.getInstance().preferences.setPinLockActionSelected(true)
                // For SET_PIN this branch only launches the set-pin screen and sends no reply. For
                // DELETE_PIN the reply comes from deletePasscode's callback. A missing or other
                // extra sends nothing.
                when (data?.getStringExtra("IN_APP_AUTH_KEY")) {
                    "SET_PIN" -> {
                        PinLockActivity.start(context, PinLockFragment.PinLockViewType.SET_PIN)
                    }
                    "DELETE_PIN" -> deletePasscode()

                }
            }
            PinLockActivity.RESULT_PIN_SET -> {
                Toast.makeText(context, context.getString(R.string.settings_pin_set), Toast.LENGTH_LONG).show()
                // The DELETE_PIN case is skipped so that the delete callback can give the single
                // reply. Null data or a missing extra does not equal DELETE_PIN, so those cases
                // answer true.
                if (data?.getStringExtra("IN_APP_AUTH_KEY") != "DELETE_PIN") methodChannelResult.success(true)
                MTApplication.getInstance().preferences.setPinLockActionSelected(true)
                when (data?.getStringExtra("IN_APP_AUTH_KEY")) {
                    "SET_PIN" -> {
                        PinLockActivity.start(context, PinLockFragment.PinLockViewType.SET_PIN)
                    }
                    "DELETE_PIN" -> deletePasscode()

                }
            }
            PinLockActivity.RESULT_DISMISS -> {
                methodChannelResult.success(false)
            }
            else -> {
                methodChannelResult.success(false)
                Toast.makeText(context, context.getString(R.string.error_in_app_auth_failed), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun deletePasscode() {
        PasscodeService(context).delete(object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                // The reply goes out before the local cleanup below, so Flutter hears true even
                // though these preference writes come after it.
                methodChannelResult.success(true)
                // This clears the stored passcode and PinLockManager's hash and also switches
                // biometric unlock off along with the pin.
                MTApplication.getInstance().preferences.setPasscode(null)
                PinLockManager.setPassCodeHash("")
                MTApplication.getInstance().preferences.setBiometricsAuthEnabledStatus(false)
                Toast.makeText(context, context.getString(R.string.settings_pin_removed), Toast.LENGTH_LONG).show()
            }

            override fun onFailure(errors: DomainErrors?) {
                // On failure the local passcode state is left as it was, and Flutter receives
                // false.
                methodChannelResult.success(false)
                Toast.makeText(context, context.getString(R.string.settings_failed_passcode_update), Toast.LENGTH_LONG).show()
            }
        })
    }
}
