/*
 * Bridges native Android code and the Flutter engine over one MethodChannel in both directions. On
 * construction it registers a handler for calls coming from Flutter, logs each one, and answers
 * only saveConfig, which parses JSON into one of four configuration service singletons. The public
 * methods go the other way: each posts to the main looper, logs an analytics event and invokes a
 * named Flutter method with at most one argument. Both directions share the nullable channel and
 * the private logEvent helper.
 */
package com.zalridex.belleria.app.flutter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.belleria.models.support.FAQConfiguration
import com.zalridex.belleria.app.libs.base.config.actioncenter.ActionCenterConfigurationService
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration
import com.zalridex.belleria.app.libs.base.config.faqconfig.FaqConfigurationService
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBankConfiguration
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import io.flutter.plugin.common.MethodChannel
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

/**
 * A null methodChannel is accepted. In that case no handler is registered, and every outgoing call
 * skips the channel through the safe call while still logging its analytics event.
 */
class NativeToFlutterInterface(private val methodChannel: MethodChannel?) {

    init {
        methodChannel?.setMethodCallHandler { call, result ->
            Timber.v("Flutter plugin callback invoked: ${call.method}, args: ${call.arguments}")
            // Every incoming call is logged before dispatch, unknown ones included. Null arguments
            // are recorded as the text null so the map holds only strings.
            logEvent(
                "action", mapOf(
                    "method_channel_invoked" to call.method,
                    "method_channel_args" to (call.arguments?.toString()
                        ?: "null")
                )
            )

            // forMethodName returns null for an unlisted name, which falls to else, as does any
            // listed name other than saveConfig; both get a notImplemented reply.
            when (NativeToFlutterMethod.forMethodName(call.method)) {
                // call.arguments() is cast to the Map<String, String>? that saveConfig declares,
                // and its Boolean is sent back as the call's result.
                NativeToFlutterMethod.SaveConfig -> result.success(saveConfig(call.arguments()))
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Reads configType, configJson and an optional cacheExpiryTimestamp, then stores the parsed
     * model in the service whose configType matches. Returns true when no exception occurs, even
     * when no service matches and nothing is stored, and false on any exception such as malformed
     * JSON or an unparseable timestamp. The annotation silences the lint warning for
     * SimpleDateFormat built without an explicit Locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun saveConfig(args: Map<String, String>?): Boolean {
        val configType = args?.get("configType")
        val configJson = args?.get("configJson")
        val cacheExpiryTimestamp = args?.get("cacheExpiryTimestamp")

        try {
            // Compares configType with each service's configType in order and runs the first
            // branch that is equal; a null or unknown type runs no branch.
            when (configType) {
                AppConfigurationService.getInstance().configType -> {
                    val appConfig: AppConfiguration = Gson().fromJson<AppConfiguration>(
                        configJson,
                        AppConfiguration::class.java
                    )

                    // The model is stored before the timestamp is parsed. A bad timestamp
                    // therefore leaves the new model in place, even though the method then returns
                    // false.
                    AppConfigurationService.getInstance().setConfigModel(appConfig)

                    // Without a timestamp, the service's existing expiry is left untouched.
                    cacheExpiryTimestamp?.let {
                        // The pattern has no zone field, so the text is read in the device's
                        // default time zone. parse(String) need not consume the whole string, so
                        // any text after the seconds is ignored.
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        formatter.parse(it)?.let { date ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            AppConfigurationService.getInstance().setCacheExpiryTime(calendar)
                        }
                    }
                }

                // Follows the same steps as the branch above, for the partner bank service; the
                // next two branches repeat them for the action center and FAQ services.
                PartnerBankConfigurationService.getInstance().configType -> {
                    val partnerBankConfig: PartnerBankConfiguration = Gson().fromJson<PartnerBankConfiguration>(
                        configJson,
                        PartnerBankConfiguration::class.java
                    )
                    PartnerBankConfigurationService.getInstance().setConfigModel(partnerBankConfig)
                    cacheExpiryTimestamp?.let {
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        formatter.parse(it)?.let { date ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            PartnerBankConfigurationService.getInstance().setCacheExpiryTime(calendar)
                        }
                    }
                }

                ActionCenterConfigurationService.getInstance().configType -> {
                    val actionConfig: ActionCenterConfig = Gson().fromJson<ActionCenterConfig>(
                        configJson,
                        ActionCenterConfig::class.java
                    )

                    ActionCenterConfigurationService.getInstance().setConfigModel(actionConfig)

                    cacheExpiryTimestamp?.let {
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        formatter.parse(it)?.let { date ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            ActionCenterConfigurationService.getInstance().setCacheExpiryTime(calendar)
                        }
                    }
                }

                FaqConfigurationService.getInstance().configType -> {
                    val faqConfig: FAQConfiguration = Gson().fromJson<FAQConfiguration>(
                        configJson,
                        FAQConfiguration::class.java
                    )

                    FaqConfigurationService.getInstance().setConfigModel(faqConfig)

                    cacheExpiryTimestamp?.let {
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        formatter.parse(it)?.let { date ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            FaqConfigurationService.getInstance().setCacheExpiryTime(calendar)
                        }
                    }
                }
            }

            return true
        } catch (e: Exception) {
            // The exception is only logged at debug level, so Flutter sees nothing but the false
            // result.
            Timber.d("Exception occurred while setting config model: $e")
            return false
        }
    }

    /**
     * Like each method below, posts to the main looper because method channel calls must run on
     * the platform main thread. The invocation therefore happens after this returns, and since no
     * result callback is passed, any reply from Flutter is ignored.
     */
    fun onLogout(context: Context) {
        Handler(context.applicationContext.mainLooper).post {
            Timber.d("Logout invoked")
            val invokeMethod = NativeToFlutterMethod.OnLogout
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, null)
        }
    }

    fun pinLockTrigger(context: Context, isFocused: Boolean) {
        Handler(context.applicationContext.mainLooper).post {
            Timber.d("Pin lock trigger set : $isFocused")

            val invokeMethod = NativeToFlutterMethod.PinLockTrigger
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))

            methodChannel?.invokeMethod(invokeMethod.methodName, isFocused)
        }
    }

    fun onActionComplete(context: Context) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.OnActionComplete
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, null)
        }
    }

    fun dismissActionable(context: Context, itemType: String) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.DismissActionable
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, itemType)
        }
    }

    fun refreshConfig(context: Context, configType: String) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.RefreshConfig
            // Unlike the other outgoing calls, this event also records the argument, the config
            // type.
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName, "arguments" to configType))
            methodChannel?.invokeMethod(invokeMethod.methodName, configType)
        }
    }

    fun pushRootRoute(context: Context, routeName: String) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.PushRootRoute
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, routeName)
        }
    }

    fun pushRootRouteWithArgs(context: Context, routeArgs: DeepLinkModel) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.PushRootRouteWithArgs
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            // The route arguments cross the channel as a Gson JSON string, so the Flutter side
            // must decode it using matching field names.
            methodChannel?.invokeMethod(invokeMethod.methodName, Gson().toJson(routeArgs))
        }
    }

    fun resumeRentPayment(context: Context, paramsString:String){
        Handler(context.applicationContext.mainLooper).post{
            val invokeMethod = NativeToFlutterMethod.ResumeRentPayment
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, paramsString)
        }
    }
    fun selectBottomNavIndex(context: Context, index:Int){
        Handler(context.applicationContext.mainLooper).post{
            val invokeMethod = NativeToFlutterMethod.SelectBottomNavIndex
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, index)
        }
    }

    fun popFlutterRoutes(context: Context) {
        Handler(context.applicationContext.mainLooper).post {
            val invokeMethod = NativeToFlutterMethod.PopFlutterRoutes
            logEvent("action", mapOf("method_channel_invoked" to invokeMethod.methodName))
            methodChannel?.invokeMethod(invokeMethod.methodName, null)
        }
    }

    /**
     * Adds event_origin to a copy of data and passes it on, with PROVIDER_USER_ATTRIBUTION spread
     * as varargs. A null map is passed on as null, without the origin tag, and the result is
     * always true.
     */
    private fun logEvent(event: String, data: Map<String, String>?): Boolean {
        val providerManager = AnalyticsManager.getProviderManager()
        providerManager.trackEvent(
            event,
            data?.plus("event_origin" to "platform_flutter_android")?.toMutableMap<String, Any>(),
            *providerManager.PROVIDER_USER_ATTRIBUTION
        )
        return true
    }
}
