package com.zalridex.belleria.app.flutter

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.belleria.models.oauth.OAuthToken
import com.belleria.models.session.LogoutObserver
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity
import com.zalridex.belleria.app.features.emandate.InitRepaymentActivity
import com.zalridex.belleria.app.features.setting.SettingsActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.IdentityUtils
import com.zalridex.biometrics.BiometricHelper
import dagger.hilt.EntryPoints
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers the calls the Flutter screens make to the app ([FlutterToNativeMethod]) on the
 * "com.zalridex.belleria.flutter" channel: the device's identity, events, the passcode and
 * biometrics settings, sign-out and the native screens (the e-mandate among them). A method the
 * app has no native part for is answered notImplemented.
 */
class FlutterToNativeInterface(
    private val activity: FlutterPluginActivity,
    methodChannel: MethodChannel?
) {

    init {
        methodChannel?.setMethodCallHandler { call, result -> onMethodCall(call, result) }
    }

    private val preferences
        get() = MTApplication.getInstance().getPreferences()

    @Suppress("UNCHECKED_CAST")
    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (FlutterToNativeMethod.forMethodName(call.method)) {
            FlutterToNativeMethod.SaveOAuthToken -> {
                val token = Gson().fromJson(Gson().toJson(call.arguments), OAuthToken::class.java)
                preferences.setOAuthToken(token)
                result.success(true)
            }
            FlutterToNativeMethod.LogEvent -> {
                val args = call.arguments as? Map<String, Any?>
                val event = args?.get("event") as? String
                if (event == null) {
                    result.error("INVALID_ARGUMENTS", "event missing", null)
                } else {
                    AnalyticsManager.getProviderManager().trackEvent(event,
                        (args["data"] as? Map<String, Any>)?.plus("event_origin" to "platform_flutter"),
                        *AnalyticsManager.getProviderManager().PROVIDER_USER_ATTRIBUTION)
                    result.success(true)
                }
            }
            FlutterToNativeMethod.LogException -> {
                FirebaseCrashlytics.getInstance().recordException(Exception(call.arguments?.toString()))
                result.success(true)
            }
            FlutterToNativeMethod.FetchDeviceId -> result.success(IdentityUtils.getDeviceId(activity))
            FlutterToNativeMethod.FetchAdvertiserId -> result.success(preferences.getAdvertisingId())
            FlutterToNativeMethod.CheckPermissions -> {
                val permissions = call.arguments as? List<String> ?: emptyList()
                result.success(permissions.associateWith {
                    ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                })
            }
            FlutterToNativeMethod.RegisterPushToken -> {
                AppUtils.registerGcm(activity)
                result.success(true)
            }
            FlutterToNativeMethod.OpenProfile -> {
                activity.startActivity(SettingsActivity.createIntent(activity))
                result.success(true)
            }
            FlutterToNativeMethod.OpenFAQ -> {
                activity.startActivity(FAQManager.getDefaultIntent(activity))
                result.success(true)
            }
            FlutterToNativeMethod.OpenApplicationStatusTracker -> {
                // FlutterPluginActivity answers the stored result when the screen returns.
                activity.registerApplicationStatusTrackerResult(result)
                activity.startActivityForResult(ApplicationStatusActivity.createIntent(activity), 32)
            }
            FlutterToNativeMethod.OpenEmandate -> {
                // the Razorpay e-mandate runs natively; the call is answered when its screen returns
                activity.registerApplicationStatusTrackerResult(result)
                activity.startActivityForResult(InitRepaymentActivity.createIntent(activity, call.arguments as? String), 32)
            }
            FlutterToNativeMethod.HandlePinLock -> {
                PinLockActivity.start(activity)
                result.success(true)
            }
            FlutterToNativeMethod.SetPasscode -> {
                PinLockActivity.start(activity, PinLockFragment.PinLockViewType.SET_PIN)
                result.success(true)
            }
            FlutterToNativeMethod.RemovePasscode -> {
                preferences.setPasscode(null)
                result.success(true)
            }
            FlutterToNativeMethod.SetBiometric, FlutterToNativeMethod.RemoveBiometric -> {
                preferences.setBiometricsAuthEnabledStatus(
                    FlutterToNativeMethod.forMethodName(call.method) == FlutterToNativeMethod.SetBiometric)
                result.success(true)
            }
            FlutterToNativeMethod.IsBiometricEligible -> result.success(BiometricHelper.isBiometricAvailable(activity))
            FlutterToNativeMethod.GetPartnerBankName -> result.success(MTApplication.getInstance().getPartnerBank()?.partnerCode)
            FlutterToNativeMethod.InitiateLogout -> {
                EntryPoints.get(activity.applicationContext, AppDependencies::class.java).userSessionProvider()
                    .logout(activity, object : LogoutObserver {
                        override fun willLogout() {}

                        override fun didLogout() {
                            result.success(true)
                        }

                        override fun onLogoutError() {
                            result.error("LOGOUT_ERROR", null, null)
                        }
                    })
            }
            FlutterToNativeMethod.PopToNative -> {
                activity.finish()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }
}
