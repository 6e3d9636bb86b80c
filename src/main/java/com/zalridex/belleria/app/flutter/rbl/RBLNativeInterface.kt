/*
 * Bridges a Flutter MethodChannel to RBLSdkHelper so the Dart side can drive card registration,
 * device binding, MPIN and biometric login, card controls, statements and debits. Calls from
 * Flutter arrive at one handler, registered when the object is built, which maps the call name to
 * an RBLNativeMethod and dispatches to a private method. Most of these methods log an analytics
 * event, unpack the arguments with defaults, and pass a callback that wraps the
 * MethodChannel.Result to the helper so the reply can come later. getEncryptedOtp runs the other
 * way: it invokes a Dart method and routes the reply to a native callback. State shared between
 * calls is the single sdkHelper and the BiometricDialog kept from an initiate request until a
 * cancel request.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import com.google.gson.Gson
import com.zalridex.biometrics.BiometricDialog
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.DateUtils
import com.melveren.models.request.creditline.CLOnusDebitRequest
import com.melveren.models.response.CardManageOption

import io.flutter.plugin.common.MethodChannel

import timber.log.Timber

/**
 * The Activity is used for system services, broadcast receivers, the biometric dialog and the
 * helper calls that need a context. The channel may be null; then no handler is registered and
 * getEncryptedOtp sends nothing, because both uses go through safe calls.
 */
class RBLNativeInterface(internal val activityContext: Activity, private val methodChannel: MethodChannel?) {

    /**
     * Tag used for every Timber debug line written by this class.
     */
    internal val TAG = RBLNativeInterface::class.java.simpleName
    /**
     * Every dispatched call goes through this one helper instance for the lifetime of the
     * interface object.
     */
    private val sdkHelper = RBLSdkHelper()
    /**
     * Set by initiateBiometricAuthentication and cleared by cancelBiometricAuthentication. It is
     * internal, so code in the same module, such as the callback that is handed this instance, can
     * reach it.
     */
    internal var mBiometricManager: BiometricDialog? = null

    /**
     * Registering in init makes the handler live as soon as the constructor returns. A
     * MethodChannel keeps only one handler, so a second instance built on the same channel
     * replaces this one.
     */
    init {
        initMethodCallbackHandler(methodChannel)
    }

    /**
     * This is the native-to-Flutter direction. The OTP is sent under the EncryptOtp method name
     * and the Dart reply goes through a wrapper around callback. When methodChannel is null,
     * nothing is sent and callback is never called. Its analytics origin is "platform_android",
     * unlike the "platform_flutter_android" used by the handler paths.
     */
    fun getEncryptedOtp(otp: String, callback: RBLMethodCallback) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_android", "event_name" to RBLNativeMethod.EncryptOtp.methodName))
        methodChannel?.invokeMethod(
            RBLNativeMethod.EncryptOtp.methodName, otp,
            RBLNativeInterfaceGetEncryptedOtpCallback(callback)
        )
    }

    /**
     * method handler for invoked methods from flutter.
     */
    private fun initMethodCallbackHandler(methodChannel: MethodChannel?) {
        // Each branch either answers result directly or hands result to a method whose helper
        // callback answers later. Call names that match none of the listed constants fall to else
        // and get notImplemented.
        methodChannel?.setMethodCallHandler { call, result ->

            Timber.tag(TAG).d("RBLNativeMethod invoked: ${call.method}")

            // The raw method string is turned into an enum constant, so adding a Flutter method
            // needs both a new RBLNativeMethod entry and a branch here.
            when (RBLNativeMethod.getNativeMethod(call.method)) {
                RBLNativeMethod.InitializeRBLSdk -> {
                    initializeSdk(result)
                }
                RBLNativeMethod.IsUserRegistered -> {
                    isUserRegistered(result)
                }
                RBLNativeMethod.RegisterRBLCardUser -> {
                    // The argument casts allow null to pass through to the method. An argument of
                    // a different runtime type throws ClassCastException inside the handler.
                    registerCardUser(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.ForceRegisterUser -> {
                    forceRegisterUser(result)
                }
                RBLNativeMethod.ResendRegistrationOTP -> {
                    resendRegistrationOTP(result)
                }
                RBLNativeMethod.FetchSimDetails -> {
                    // fetchSimDetails runs synchronously, so the carrier list is returned in the
                    // same call.
                    result.success(fetchSimDetails())
                }
                RBLNativeMethod.SendVerificationSms -> {
                    sendVerificationSms(
                        result,
                        call.arguments() as Map<String, String>?
                    )
                }
                RBLNativeMethod.InitializeDeviceBinding -> {
                    initializeDeviceBinding(result)
                }
                RBLNativeMethod.ProceedToDeviceBinding -> {
                    proceedToDeviceBinding(result)
                }
                RBLNativeMethod.InitiateMPinCreationOTP -> {
                    triggerMPinCreationOTP(result)
                }
                RBLNativeMethod.CreateRblMPin -> {
                    createMPin(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.IsBiometricEnabled -> {
                    isBiometricEnabled(result)
                }
                RBLNativeMethod.SetBiometricEnabled -> {
                    // The argument is expected to be a Boolean; null is stored as false by
                    // setBiometricEnabled.
                    setBiometricEnabled(result, call.arguments() as Boolean?)
                }
                RBLNativeMethod.InitiateBiometricAuthentication -> {
                    initiateBiometricAuthentication(result)
                }
                RBLNativeMethod.CancelBiometricAuthentication -> {
                    cancelBiometricAuthentication(result)
                }
                RBLNativeMethod.LoginWithMPin -> {
                    loginWithMPin(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.LoginWithBiometric -> {
                    loginWithBiometric(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.OnLoginSuccess -> {
                    onLoginSuccess(result)
                }
                RBLNativeMethod.GetCardData -> {
                    getCardData(result)
                }
                RBLNativeMethod.GetCardControlsData -> {
                    getCardControlsData(result)
                }
                RBLNativeMethod.SetCardControlsData -> {
                    setCardControlsData(result, call.arguments() as String?)
                }
                RBLNativeMethod.ValidateCardControlChanges -> {
                    validateCardControlChanges(result, call.arguments() as String?)
                }
                RBLNativeMethod.ChangeCardPin -> {
                    changeCardPin(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.ResendCardPinChangeOTP -> {
                    resendCardPinChangeOTP(result)
                }
                RBLNativeMethod.ValidateCardPinChangeOTP -> {
                    validateCardPinChangeOTP(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.InitOnusDebit -> {
                    initOnusDebit(result, call.arguments() as String?)
                }
                RBLNativeMethod.ValidateOnusTransaction -> {
                    validateOnusTransaction(result, call.arguments() as String?)
                }
                RBLNativeMethod.ChangeMPin -> {
                    changeMPin(result, call.arguments() as Map<String, String>?)
                }
                RBLNativeMethod.GetAvailableCardLimit -> {
                    getAvailableCardLimit(result)
                }
                RBLNativeMethod.LogoutRblUser -> {
                    logoutRblUser(result)
                }
                RBLNativeMethod.GetBillingCycle -> {
                    getBillingCycle(result)
                }
                RBLNativeMethod.GetTransactionStatement -> {
                    // The statement-related calls take maps with Any? values because the entries
                    // read from them are cast to Int, Boolean or String in the methods below.
                    getTransactionStatement(result, call.arguments() as Map<String, Any?>?)
                }
                RBLNativeMethod.GetUnBilledTransactions -> {
                    getUnBilledTransactions(result, call.arguments() as Map<String, Any?>?)
                }
                RBLNativeMethod.GetLatestStatement -> {
                    getLatestStatements(result, call.arguments() as Map<String, Any?>?)
                }
                RBLNativeMethod.GetRepaymentHistory -> {
                    getRepaymentHistory(result, call.arguments() as Map<String, Any?>?)
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Asks the helper for repayments from DateUtils.get12MonthOldDate() to
     * DateUtils.getTodayDate(). The request goes out only when the map is non-null; with a null
     * map the helper is not called.
     */
    private fun getRepaymentHistory(
        result: MethodChannel.Result,
        map: Map<String, Any?>?
    ) {
        if(map != null){
            val fromDate = map["fromDate"]
            val toDate = map["toDate"]
            sdkHelper.getRepaymentData(
                DateUtils.get12MonthOldDate(),
                DateUtils.getTodayDate(),
                RBLNativeInterfaceGetRepaymentHistoryCallback(result)
            )
        }
    }

    private fun getLatestStatements(
        result: MethodChannel.Result,
        map: Map<String, Any?>?
    ) {
        if (map != null) {
            // Missing keys default to: accNo "", type "1", date "". For example, {"accNo":"123"}
            // is sent as ("123", "1", ""). A present entry whose value is not a String makes the
            // `as String` cast below throw.
            val accNo = map["accNo"] ?: ""
            val stmtType = map["type"] ?: "1"
            val currDate = map["date"] ?: ""
            sdkHelper.getLatestStatement(
                accNo as String, stmtType as String, currDate as String,
                RBLNativeInterfaceGetLatestStatementsCallback(result)
            )
        }
    }

    private fun getTransactionStatement(
        result: MethodChannel.Result,
        map: Map<String, Any?>?
    ) {
        if (map != null) {
            // isFirst defaults to false and statementPosition defaults to 1. The position is
            // passed as cycleId, so a value that does not arrive as an Int fails the `as Int`
            // cast.
            val isFirst = map["isFirst"] ?: false
            val statementPosition = map["statementPosition"] ?: 1
            sdkHelper.getStatementTransaction(
                cycleId = statementPosition as Int,
                flag = isFirst as Boolean,
                RBLNativeInterfaceGetTransactionStatementCallback(result)
            )
        }
    }

    private fun getUnBilledTransactions(
        result: MethodChannel.Result,
        map: Map<String, Any?>?
    ) {
        if (map != null) {
            // flag defaults to false when isFirst is absent; a non-Boolean value fails the cast.
            val isFirst = map["isFirst"] ?: false
            sdkHelper.getUnBilledTransactions(
                flag = isFirst as Boolean,
                RBLNativeInterfaceGetUnBilledTransactionsCallback(result)
            )
        }
    }

    /**
     * Takes no arguments and logs no analytics event; the callback alone answers Flutter.
     */
    private fun getBillingCycle(result: MethodChannel.Result) {
        sdkHelper.getBillingCycles(
            RBLNativeInterfaceGetBillingCycleCallback(result)
        )
    }

    private fun validateOnusTransaction(
        result: MethodChannel.Result,
        planOtp: String?
    ) {
        // A null OTP is sent to the helper as an empty string rather than being answered locally.
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ValidateOnusTransaction.methodName))
        sdkHelper.validateOnusTransaction(
            planOtp ?: "",
            ValidateOnusTransactionCallback(result)
        )
    }

    private fun initOnusDebit(result: MethodChannel.Result, onusDebitRequest: String?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitOnusDebit.methodName))
        // Any exception while parsing the JSON, such as malformed input, yields a
        // default-constructed request, and its fields are still copied and sent below.
        val request: ClOnusDebitRequest = try {
            Gson().fromJson(onusDebitRequest, ClOnusDebitRequest::class.java)
        } catch (e: Exception) {
            ClOnusDebitRequest()
        }
        // Maps the Flutter-shaped request onto the SDK's CLOnusDebitRequest by renaming fields,
        // for example planID to planId and beneficiaryAccountNum to beneAcctNum. partnerCode is
        // always the fixed "MY", whatever the input says.
        val onusDebitRequestModel = CLOnusDebitRequest().apply {
            planId = request.planID
            partnerCode = "MY"
            beneAcctNum = request.beneficiaryAccountNum
            beneficiaryBank = request.beneficiaryBank
            beneIFSCCode = request.beneficiaryIfscCode
            beneficiaryName = request.beneficiaryName
            beneficiaryMailId = request.beneficiaryMailId
            beneficiaryMobileNumber = request.beneficiaryMobileNumber
            transDescription = request.transactionDesc
            beneficiaryAddress = request.beneficiaryAddress
            otp = request.otp
        }
        sdkHelper.initOnusDebit(
            onusDebitRequestModel,
            RBLNativeInterfaceInitOnusDebitCallback(result)
        )
    }

    /**
     * Missing oldMPin or newMPin keys become empty strings. A null map answers false at once
     * without calling the helper.
     */
    private fun changeMPin(result: MethodChannel.Result, map: Map<String, String>?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ChangeMPin.methodName))
        if (map != null) {
            val oldMpin = map["oldMPin"] ?: ""
            val newMpin = map["newMPin"] ?: ""
            sdkHelper.changeMPin(
                oldMPin = oldMpin,
                newMPin = newMpin,
                RBLNativeInterfaceChangeMPinCallback(result)
            )
        } else result.success(false)
    }

    private fun getAvailableCardLimit(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.GetAvailableCardLimit.methodName))
        // No arguments; the available limit reaches Flutter only through the callback.
        sdkHelper.getAvailableCardLimit(
            RBLNativeInterfaceGetAvailableCardLimitCallback(result)
        )
    }

    private fun validateCardPinChangeOTP(
        result: MethodChannel.Result,
        map: Map<String, String>?
    ) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ValidateCardPinChangeOTP.methodName))
        // A missing otp key is sent as an empty string; a null map answers false without reaching
        // the helper.
        if (map != null) {
            val otp: String = map["otp"] ?: ""
            sdkHelper.validateCardPinChangeOTP(
                otp,
                ValidateCardPinChangeOTPCallback(result)
            )
        } else result.success(false)
    }

    private fun resendCardPinChangeOTP(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ResendCardPinChangeOTP.methodName))
        // The resend goes straight to the helper; any counting or limiting of resends is left to
        // it.
        sdkHelper.resendCardPinChangeValidationOTP(
            ResendCardPinChangeOTPCallback(
                result
            )
        )
    }

    private fun changeCardPin(result: MethodChannel.Result, map: Map<String, String>?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ChangeCardPin.methodName))
        // A missing cardPin key is sent as an empty string; a null map answers false immediately.
        if (map != null) {
            val pin: String = map["cardPin"] ?: ""
            sdkHelper.changeCardPin(pin, RBLNativeInterfaceChangeCardPinCallback(result))
        } else result.success(false)
    }

    private fun validateCardControlChanges(
        result: MethodChannel.Result,
        cardControlsData: String?
    ) {
        // Malformed or unparsable JSON falls back to a default CardManageOption, which is still
        // sent for validation. Unlike setCardControlsData, no analytics event is logged here.
        val cardControls = try {
            Gson().fromJson(cardControlsData, CardManageOption::class.java)
        } catch (e: Exception) {
            CardManageOption()
        }
        sdkHelper.validateCardControlChanges(
            cardControls,
            ValidateCardControlChangesCallback(
                result
            )
        )
    }

    private fun setCardControlsData(result: MethodChannel.Result, cardControlsData: String?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.SetCardControlsData.methodName))
        // The same parse-or-default rule as validateCardControlChanges applies, so a parse failure
        // submits default card controls.
        val cardControls = try {
            Gson().fromJson(cardControlsData, CardManageOption::class.java)
        } catch (e: Exception) {
            CardManageOption()
        }
        sdkHelper.setCardControlsData(
            cardControls,
            SetCardControlsDataCallback(
                result
            )
        )
    }

    private fun getCardControlsData(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.GetCardControlsData.methodName))
        sdkHelper.getCardControlsData(RBLNativeInterfaceGetCardControlsDataCallback(result))
    }

    private fun getCardData(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.GetCardData.methodName))
        sdkHelper.getCardData(RBLNativeInterfaceGetCardDataCallback(result))
    }

    private fun onLoginSuccess(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.OnLoginSuccess.methodName))
        // Both steps run on every login success. Flutter is answered by OnLoginSuccessCallback
        // from the card data request, not by extendSession, and two analytics events
        // (OnLoginSuccess and GetCardData) are logged.
        sdkHelper.extendSession(activityContext)
        // Card data is fetched right after the session is extended.
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.GetCardData.methodName))
        sdkHelper.getCardData(OnLoginSuccessCallback(result))
    }

    private fun loginWithBiometric(result: MethodChannel.Result, map: Map<String, String>?) {
        // The analytics property records the raw forceLogin string, which is null when the map or
        // the key is absent.
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.LoginWithBiometric.methodName, "event_properties" to mapOf("forceLogin" to map?.get("forceLogin"))))
        if (map != null) {
            // A missing forceLogin defaults to "true". String.toBoolean is case-insensitive, so
            // "TRUE" gives true, while "yes" or "1" gives false.
            val forceLogin: Boolean = (map["forceLogin"] ?: "true").toBoolean()
            val sessionId: String = map["sessionId"] ?: ""
            sdkHelper.loginWithBiometric(
                forceLogin,
                sessionId,
                LoginWithBiometricCallback(result)
            )
        }
    }

    private fun loginWithMPin(result: MethodChannel.Result, map: Map<String, String>?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.LoginWithMPin.methodName, "event_properties" to mapOf("forceLogin" to map?.get("forceLogin"))))
        if (map != null) {
            val mPin: String = map["mPin"] ?: ""
            // Same forceLogin parsing as the biometric login. A missing mPin or sessionId is sent
            // as an empty string.
            val forceLogin: Boolean = (map["forceLogin"] ?: "true").toBoolean()
            val sessionId: String = map["sessionId"] ?: ""
            sdkHelper.loginWithMPin(
                mPin,
                forceLogin,
                sessionId,
                LoginWithMPinCallback(result)
            )
        }
    }

    private fun cancelBiometricAuthentication(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.CancelBiometricAuthentication.methodName))
        // Works even when no dialog exists: the safe call is skipped, the reference is cleared and
        // Flutter always gets true.
        mBiometricManager?.cancelAuthentication()
        mBiometricManager = null
        result.success(true)
    }

    private fun initiateBiometricAuthentication(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitiateBiometricAuthentication.methodName))
        // A new dialog is built for each request with fixed English title, description and
        // negative button text. The callback receives both result and this interface.
        mBiometricManager = BiometricDialog.Builder(activityContext)
            .setTitle("Login")
            .setDescription("Verify to this to login")
            .setNegativeButtonText("Cancel")
            .build()
        mBiometricManager?.authenticate(InitiateBiometricAuthenticationCallback(result, this), true)
    }

    private fun setBiometricEnabled(result: MethodChannel.Result, enable: Boolean?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.SetBiometricEnabled.methodName, "event_properties" to mapOf("isEnabled" to enable)))
        // Flutter is answered true right after the helper call, without waiting for any outcome
        // from the helper.
        sdkHelper.setBiometricEnabled(enable ?: false)
        result.success(true)
    }

    private fun isBiometricEnabled(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.IsBiometricEnabled.methodName))
        // Read synchronously from the helper and returned in the same call.
        result.success(sdkHelper.isBiometricEnabled())
    }

    private fun createMPin(
        result: MethodChannel.Result,
        map: Map<String, String>?
    ) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.CreateRblMPin.methodName))
        if (map != null) {
            // A missing otp or mPin is sent as an empty string; a null map answers false.
            val otp = map["otp"]
            val mPin = map["mPin"]
            sdkHelper.createMPin(
                otp ?: "",
                mPin ?: "",
                RBLNativeInterfaceCreateMPinCallback(result)
            )
        } else result.success(false)
    }

    private fun logoutRblUser(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.LogoutRblUser.methodName))
        // The callback answers Flutter once the helper reports the logout outcome.
        sdkHelper.logoutUser(LogoutRblUserCallback(result))
    }

    /**
     * Method is used to trigger the User MPIN creation OTP.
     */
    private fun triggerMPinCreationOTP(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitiateMPinCreationOTP.methodName))
        sdkHelper.triggerMPinCreationOTP(TriggerMPinCreationOTPCallback(result))
    }

    /**
     * Method is used to proceed to device binding in RBL SDK.
     */
    private fun proceedToDeviceBinding(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ProceedToDeviceBinding.methodName))
        // Needs the Activity as well as the callback; sendVerificationSms also calls this same
        // helper method after a successful SMS send.
        sdkHelper.proceedToDeviceBinding(
            activityContext,
            ProceedToDeviceBindingCallback(result)
        )
    }

    /**
     * Method is used to initiate device binding.
     */
    private fun initializeDeviceBinding(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitializeDeviceBinding.methodName))
        // The callback receives this interface as well as result.
        sdkHelper.initDeviceBinding(
            activityContext,
            RBLNativeInterfaceInitializeDeviceBindingCallback(result, this)
        )
    }

    /**
     * Method is used to send silent verification SMS.
     * Message content, receiver number and SIM index are the information passed to this method.
     */
    private fun sendVerificationSms(result: MethodChannel.Result, args: Map<String, String>?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.SendVerificationSms.methodName))
        Timber.tag(TAG).d("verification SMS args: ${args?.keys}")
        // A null args map skips everything and answers false through the elvis operator at the
        // end.
        args?.let { smsArgs ->

            val sdkVersion = Build.VERSION.SDK_INT
            var smsSender: SmsManager? = null

            // API 22 is LOLLIPOP_MR1, the level at which SubscriptionManager is available.
            // simIndex is a position in the active subscription list: for example, "1" picks the
            // second active subscription's id. When simIndex is absent, smsSender stays null on
            // this branch and the send below is skipped.
            if (sdkVersion >= 22) {

                val subscriptionManager =
                    activityContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                val activeSubscriptionList = subscriptionManager.activeSubscriptionInfoList
                smsArgs["simIndex"]?.toInt()?.let { simIndex ->
                    smsSender =
                        SmsManager.getSmsManagerForSubscriptionId(activeSubscriptionList[simIndex].subscriptionId)
                }

            } else {
                smsSender = SmsManager.getDefault()
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls share one
            // PendingIntent. FLAG_IMMUTABLE is added only from API 23, the level at which it
            // exists.
            val smsSentIntent =
                PendingIntent.getBroadcast(
                    activityContext,
                    0, Intent("SMS_SENT"),
                    if (sdkVersion >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

            val receiverNumber = smsArgs["receiverNumber"]
            val messageContent = smsArgs["messageContent"] ?: ""

            // resultCode is the code the SMS framework attaches to the SMS_SENT broadcast.
            // RESULT_OK goes on to proceedToDeviceBinding, whose callback answers Flutter; any
            // other code answers false. Both branches unregister first, so a later SMS_SENT
            // broadcast does not reach this receiver.
            val smsSentReceiver = object : BroadcastReceiver() {
                override fun onReceive(arg0: Context?, arg1: Intent?) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            if (activityContext is FlutterPluginActivity) {
                                activityContext.unregisterReceiver(this)
                            }
                            Timber.tag(TAG).d("Verification SMS sent successfully")
                            sdkHelper.proceedToDeviceBinding(activityContext, SendVerificationSmsReceiveCallback(result))
                        }
                        else -> {
                            if (activityContext is FlutterPluginActivity) {
                                activityContext.unregisterReceiver(this)
                            }
                            Timber.tag(TAG).d("Verification SMS sending failed")
                            result.success(false)
                        }
                    }
                }
            }

            // The receiver is registered only when the context is a FlutterPluginActivity; for any
            // other Activity, false is answered here.
            if (activityContext is FlutterPluginActivity) {
                activityContext.registerReceiver(smsSentReceiver, IntentFilter("SMS_SENT"))
            } else {
                result.success(false)
            }
            // Sending needs both a receiver number and a resolved SmsManager. If either is
            // missing, the receiver is unregistered and false is answered, but only for a
            // FlutterPluginActivity context.
            if (receiverNumber != null && smsSender != null) {
                try {
                    // The !! is required because smsSender is a local var that is reassigned
                    // inside a lambda, so Kotlin cannot smart-cast it after the null check.
                    smsSender!!.sendTextMessage(
                        receiverNumber,
                        null,
                        messageContent,
                        smsSentIntent,
                        null
                    )
                } catch (e: Exception) {
                    // If the send throws, the receiver registered above is removed, so no later
                    // broadcast answers the same result again.
                    Timber.d("Silent SMS send failure with exception: $e")
                    if (activityContext is FlutterPluginActivity) {
                        activityContext.unregisterReceiver(smsSentReceiver)
                    }
                    result.success(false)
                }
            } else if (activityContext is FlutterPluginActivity) {
                activityContext.unregisterReceiver(smsSentReceiver)
                result.success(false)
            }
        } ?: result.success(false)
    }

    /**
     * Method is used to call the sending of OTP for registration verification of user card.
     */
    private fun resendRegistrationOTP(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ResendRegistrationOTP.methodName))
        sdkHelper.resendRegistrationOTP(ResendRegistrationOTPCallback(result))
    }

    /**
     * Method is used to force register the user.
     */
    private fun forceRegisterUser(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.ForceRegisterUser.methodName))
        sdkHelper.forceRegisterUser(RBLNativeInterfaceForceRegisterUserCallback(result))
    }

    /**
     * Method is used to register user card with card no, DOB and expiry.
     */
    private fun registerCardUser(result: MethodChannel.Result, map: Map<String, String>?) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.RegisterRBLCardUser.methodName))
        // Missing card fields are sent as empty strings, and a null map answers false. The debug
        // log records no card values.
        map?.let { arg ->
            val cardNumber = arg["cardNumber"]
            val dob = arg["dob"]
            val expiryMonth = arg["expiryMonth"]
            val expiryYear = arg["expiryYear"]
            Timber.tag(TAG)
                .d("Registering card user")
            sdkHelper.registerCardUser(
                cardNumber ?: "",
                dob ?: "",
                expiryMonth ?: "",
                expiryYear ?: "",
                RegisterCardUserCallback(result)
            )
        } ?: result.success(false)
    }

    /**
     * Method is used to initialize the sdk
     */
    private fun initializeSdk(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitializeRBLSdk.methodName))
        // On failure, the response is cast to RBLResponseModel. Only SDK_INITIALIZATION_FAILURE
        // reaches Flutter as an error, carrying the code name, message and arguments; every other
        // code is answered as success(false). A failure analytics event with the JSON of the
        // response is logged in both cases. Success answers true whatever the response holds.
        sdkHelper.initializeSdk(activityContext.applicationContext, "RBL_SDK_ACCESS_KEY_PLACEHOLDER", object : RBLMethodCallback {
            override fun onFailure(response: Any?) {
                Timber.tag(TAG).d("initializeSdk failure: $response")
                (response as RBLResponseModel).let {
                    if (it.errorCode == RBLErrorCodes.SDK_INITIALIZATION_FAILURE) {
                        result.error(it.errorCode.name, it.errorMessage, it.arguments)
                    } else {
                        result.success(false)
                    }
                    AnalyticsManager.trackRblSdkFailure(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.InitializeRBLSdk.methodName, "event_properties" to Gson().toJson(response)))
                }
            }

            override fun onSuccess(response: Any?) {
                Timber.tag(TAG).d("initializeSdk success")
                result.success(true)
            }
        })
    }

    /**
     * Method is to check if user is registered already.
     */
    private fun isUserRegistered(result: MethodChannel.Result) {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.IsUserRegistered.methodName))
        // Synchronous check; the Boolean from the helper is returned directly.
        val isRegistered = sdkHelper.isUserRegistered()
        Timber.tag(TAG).d("isUserRegistered: $isRegistered")
        result.success(isRegistered)
    }

    /**
     * Method is used to fetch the SIM carrier names of the device.
     */
    private fun fetchSimDetails(): List<String> {
        AnalyticsManager.trackRblSdkApi(mapOf("event_origin" to "platform_flutter_android", "event_name" to RBLNativeMethod.FetchSimDetails.methodName))
        // From LOLLIPOP_MR1, returns one carrier name per active subscription in list order, for
        // example two entries for two active SIMs, and an empty list when
        // activeSubscriptionInfoList is null. Earlier versions return a single-element list with
        // the network operator name, which may be an empty string.
        val simOperators: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            var simDetails: MutableList<String> = ArrayList()
            val subscriptionManager =
                activityContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val activeSubscriptionList = subscriptionManager.activeSubscriptionInfoList
            activeSubscriptionList?.forEach {
                // carrierName is a CharSequence, so it is converted with toString to fit
                // List<String>.
                simDetails.add(it.carrierName.toString())
            }
            simDetails
        } else {
            val telephonyManger =
                activityContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            listOf(telephonyManger.networkOperatorName)
        }
        return simOperators
    }

}
