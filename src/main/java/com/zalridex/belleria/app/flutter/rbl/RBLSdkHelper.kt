/*
 * Connects the app to the card SDK by forwarding each request to a feature helper (setup,
 * registration, device binding, mPIN, login, dashboard, card controls, PINs, statements, credit
 * line, logout) together with the caller's RBLMethodCallback. As the SDK's LogoutView, it turns
 * SDK-level errors into RBLResponseModel failures, sends them to the stored callback and then
 * clears that callback. Two companion fields carry state between calls: getCardData sets
 * primaryCardIndex, which most card, statement and credit-line calls then pass on, and the
 * transaction-list calls keep the paging cursor dataForNextPage up to date. Calls that use the
 * index should therefore follow getCardData, or they use index 0. extendSession attaches
 * sessionListener to the SDK session timer, which extends the session again when it is about to
 * end and logs the user out when it is over.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.flutter.FlutterManager
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.melveren.models.DataForNextPage
import com.melveren.models.request.creditline.CLOnusDebitRequest
import com.melveren.models.response.CardManageOption
import com.melveren.presenter.MyCardSdk
import com.melveren.utils.constants.IConstants
import com.melveren.utils.utils.session.SessionHelper
import com.melveren.utils.utils.session.SessionListener
import com.melveren.utils.utils.session.SessionValidateTimer
import com.melveren.view.LogoutView
import timber.log.Timber
import java.lang.ref.WeakReference

class RBLSdkHelper : LogoutView {

    /**
     * Holds the timer from the latest extendSession call; each extension replaces it, and it
     * becomes null if the session helper returns none.
     */
    private var currentSessionTimer: SessionValidateTimer? = null

    private val sdkInitializationHelper = SdkInitializationHelper()
    private val registrationHelper = CardRegistrationHelper()
    private val deviceBindingHelper = DeviceBindingHelper()
    private val createMPinHelper = MPinCreationHelper()
    private val loginHelper = LoginHelper()
    private val dashboardHelper = DashboardHelper()
    private val cardControlHelper = CardControlHelper()
    private val changeCardPinHelper = CardPinChangeHelper()
    private val changeMPinHelper = MPinChangeHelper()
    private val transactionHelper = StatementHelper()
    private val creditLineHelper = CreditLineHelper()
    private val logoutHelper = LogoutHelper()

    private val sessionHelper = SessionHelper.getInstance()
    /**
     * Only initializeSdk, registerCardUser and initDeviceBinding set this. isRooted, showError and
     * genericError report to it once and then null it, so a later SDK error with no new call in
     * between is only logged.
     */
    private var callback: RBLMethodCallback? = null

    companion object {
        @JvmField
        val TAG: String = RBLSdkHelper::class.java.simpleName

        /**
         * Index of the primary card, 0 until getCardData sets it. It lives in the companion
         * object, so every instance shares it, and all index-taking helper calls read whatever
         * value was set last.
         */
        @JvmStatic
        var primaryCardIndex: Int = 0

        /**
         * Paging cursor for transaction lists, null at first. Unbilled and statement transaction
         * calls both read it and both overwrite it, and it is replaced only when a response
         * carries a non-null value, so nothing here ever resets it to null.
         */
        @JvmStatic
        var dataForNextPage: DataForNextPage? = null
    }

    fun isSdkEnabled(): Boolean {
        val isEnabled = MTApplication.getInstance().preferences.isRblSdkEnabled
        Timber.tag(TAG).d("isSdkEnabled: %s", isEnabled)
        return isEnabled
    }

    fun isUserRegistered(): Boolean {
        val isRegistered = MyCardSdk.isUserRegistered()
        Timber.tag(TAG).d("isUserRegistered: %s", isRegistered)
        return isRegistered
    }

    fun isBiometricEnabled(): Boolean {
        Timber.tag(TAG).d("isBiometricEnabled called")
        return MyCardSdk.isBiometricSet()
    }

    /**
     * If the session helper returns null, the stored timer becomes null and no listener is
     * attached, so no expiry callbacks arrive until the next successful extension.
     */
    fun extendSession(activityContext: Activity) {
        Timber.tag(TAG).d("extendSession with context: $activityContext")
        currentSessionTimer =
            sessionHelper.extendSession(activityContext)?.apply {
                setSessionListener(sessionListener)
            }
    }

    fun initializeSdk(
        context: Context,
        key: String,
        callback: RBLMethodCallback,
    ) {
        // The callback is stored before delegating so that LogoutView hooks fired during
        // initialisation, such as isRooted, can report their failure to this caller.
        this.callback = callback
        sdkInitializationHelper.initializeSdk(context, key, callback)
    }

    fun registerCardUser(
        cardNumber: String,
        dateOfBirth: String,
        expiryMonth: String,
        expiryYear: String,
        callback: RBLMethodCallback,
    ) {
        this.callback = callback
        registrationHelper.registerCardUser(
            cardNumber,
            dateOfBirth,
            expiryMonth,
            expiryYear,
            callback,
        )
    }

    fun resendRegistrationOTP(callback: RBLMethodCallback) =
        registrationHelper.resendRegistrationOTP(callback)

    fun forceRegisterUser(callback: RBLMethodCallback) =
        registrationHelper.forceRegisterUser(callback)

    fun initDeviceBinding(
        context: Context,
        callback: RBLMethodCallback,
    ) {
        this.callback = callback
        deviceBindingHelper.initDeviceBinding(context, callback)
    }

    fun proceedToDeviceBinding(
        context: Context,
        callback: RBLMethodCallback,
    ) = deviceBindingHelper.proceedToDeviceBinding(context, callback)

    fun triggerMPinCreationOTP(callback: RBLMethodCallback) =
        deviceBindingHelper.triggerMPinCreationOTP(callback)

    fun createMPin(
        otp: String,
        mPin: String,
        callback: RBLMethodCallback,
    ) = createMPinHelper.createMPin(otp, mPin, callback)

    fun loginWithMPin(
        mPin: String,
        forceRegister: Boolean,
        sessionId: String,
        callback: RBLMethodCallback,
    ) = loginHelper.loginWithMPin(mPin, forceRegister, sessionId, callback)

    fun loginWithBiometric(
        forceRegister: Boolean,
        sessionId: String,
        callback: RBLMethodCallback,
    ) = loginHelper.loginWithBiometric(forceRegister, sessionId, callback)

    fun setBiometricEnabled(flag: Boolean) {
        Timber.tag(TAG).d("setBiometricEnabled called")
        return MyCardSdk.setBiometric(flag)
    }

    /**
     * The result is unwrapped through an inner callback. A success model that is not a Map reaches
     * the caller neither as success nor as failure.
     */
    fun getCardData(callback: RBLMethodCallback) {
        dashboardHelper.getCardData(
            object : RBLMethodCallback {
                override fun onSuccess(model: Any?) {
                    if (model is Map<*, *>) {
                        // The cast throws if the key is missing or not an Int. For example,
                        // {"primaryCardIndex": 1, "cardModel": X} sets the index to 1 and passes
                        // only X to the caller.
                        primaryCardIndex = model["primaryCardIndex"] as Int
                        callback.onSuccess(model["cardModel"])
                    }
                }

                override fun onFailure(model: Any?) {
                    callback.onFailure(model)
                }
            },
        )
    }

    /**
     * Uses the index from the last getCardData, so this describes the primary card only after that
     * call has succeeded.
     */
    fun getCardDescription(callback: RBLMethodCallback) =
        dashboardHelper.getCardDescription(primaryCardIndex, callback)

    fun getAvailableCardLimit(callback: RBLMethodCallback) =
        dashboardHelper.getAvailableCardLimit(primaryCardIndex, callback)

    fun getCardControlsData(callback: RBLMethodCallback) =
        cardControlHelper.getCardControlsData(primaryCardIndex, callback)

    fun validateCardControlChanges(
        cardControlsData: CardManageOption,
        callback: RBLMethodCallback,
    ) = cardControlHelper.validateCardControlChanges(primaryCardIndex, cardControlsData, callback)

    fun setCardControlsData(
        cardControlsData: CardManageOption,
        callback: RBLMethodCallback,
    ) = cardControlHelper.setCardControlsData(primaryCardIndex, cardControlsData, callback)

    fun validateCardPinChangeOTP(
        otp: String,
        callback: RBLMethodCallback,
    ) = changeCardPinHelper.validateCardPinChangeOTP(otp, callback)

    fun changeCardPin(
        newCardPin: String,
        callback: RBLMethodCallback,
    ) = changeCardPinHelper.changeCardPin(primaryCardIndex, newCardPin, callback)

    fun resendCardPinChangeValidationOTP(callback: RBLMethodCallback) =
        changeCardPinHelper.resendCardPinChangeValidationOTP(callback)

    fun changeMPin(
        oldMPin: String,
        newMPin: String,
        callback: RBLMethodCallback,
    ) = changeMPinHelper.changeMPin(oldMPin, newMPin, callback)

    fun getLatestStatement(
        accNo: String,
        type: String,
        date: String,
        callback: RBLMethodCallback,
    ) = transactionHelper.getLatestStatements(
        accNo,
        date,
        type,
        object :
            RBLMethodCallback {
            // The wrapper forwards both outcomes unchanged.
            override fun onSuccess(model: Any?) {
                callback.onSuccess(model)
            }

            override fun onFailure(model: Any?) {
                callback.onFailure(model)
            }
        },
    )

    /**
     * The current cursor goes in, and the cursor from the response replaces it. A non-Map success
     * produces no callback at all. Of the response map, the caller receives only the
     * "sortedTransactions" entry.
     */
    fun getUnBilledTransactions(
        flag: Boolean,
        callback: RBLMethodCallback,
    ) = transactionHelper.getUnBilledTransactions(primaryCardIndex, dataForNextPage, flag, object :
            RBLMethodCallback {
            override fun onSuccess(model: Any?) {
                if (model is Map<*, *>) {
                    (model["dataForNextPage"] as DataForNextPage?)?.let {
                        dataForNextPage = it
                    }
                    callback.onSuccess(model["sortedTransactions"])
                }
            }

            override fun onFailure(model: Any?) {
                callback.onFailure(model)
            }
        })

    fun getBillingCycles(callback: RBLMethodCallback) =
        transactionHelper.getBillingCycles(callback)

    /**
     * Shares the dataForNextPage cursor with getUnBilledTransactions, so paging through one list
     * after the other continues from the cursor left by the earlier call.
     */
    fun getStatementTransaction(
        cycleId: Int,
        flag: Boolean,
        callback: RBLMethodCallback,
    ) = transactionHelper.getStatementTransaction(
        dataForNextPage,
        cycleId,
        flag,
        object :
            RBLMethodCallback {
            override fun onSuccess(model: Any?) {
                if (model is Map<*, *>) {
                    (model["dataForNextPage"] as DataForNextPage?)?.let {
                        dataForNextPage = it
                    }
                    callback.onSuccess(model["sortedTransactions"])
                }
            }

            override fun onFailure(model: Any?) {
                callback.onFailure(model)
            }
        },
    )

    fun getRepaymentData(
        fromDate: String,
        toDate: String,
        callback: RBLMethodCallback,
    ) = transactionHelper.getRepaymentData(primaryCardIndex, fromDate, toDate, callback)

    /**
     * Always wraps the application context, so any SDK use of this view context never holds an
     * Activity.
     */
    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    /**
     * The progress hooks only log. No progress UI is shown for SDK work.
     */
    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    fun validateOnusTransaction(
        amount: String,
        callback: RBLMethodCallback,
    ) {
        creditLineHelper.validateOnusTransaction(primaryCardIndex, amount, callback)
    }

    fun initOnusDebit(
        clOnusDebitRequest: CLOnusDebitRequest,
        callback: RBLMethodCallback,
    ) {
        creditLineHelper.initOnusDebit(primaryCardIndex, clOnusDebitRequest, callback)
    }

    fun logoutUser(callback: RBLMethodCallback) = logoutHelper.logoutUser(callback)

    /**
     * Sends a generic failure with a fixed message to the stored callback, if there is one, then
     * clears it so the same caller is not notified twice.
     */
    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(
            RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Device is rooted. Cannot proceed",
            ),
        )
        callback = null
    }

    /**
     * Translates the SDK's single error message into an error code. The when takes the first
     * matching branch in order: a message containing both "Please enter OTP" and "Session expired"
     * becomes INVALID_OTP. A null message becomes "", matches nothing, and is reported as
     * GENERIC_ERROR with a null message.
     */
    override fun showError(errorMessage: String?) {
        Timber.tag(TAG).d("showError: $errorMessage")

        var finalErrorCode = RBLErrorCodes.GENERIC_ERROR
        var finalErrorMessage: String? = errorMessage

        when {
            /**
             * Note :-
             * .contains because the SDK reports all error messages through the single showError() function
             * Will need to rely on string match just for these error codes
             */

            errorMessage.orEmpty().run {
                // Matching is case-sensitive and by substring, so text before or after these
                // phrases still matches.
                contains("You cannot set a previously used mPIN") ||
                    contains("Please re-enter mPIN") ||
                    contains("Your mPIN cannot be a sequence")
            } -> {
                finalErrorCode = RBLErrorCodes.MPIN_ERROR
            }

            errorMessage.orEmpty().contains("Invalid Credit Card expiry details. Give it a retry.") -> {
                finalErrorCode = RBLErrorCodes.INVALID_CARD_EXPIRY_DETAILS
            }

            errorMessage.orEmpty().contains("Check details and try again") -> {
                finalErrorCode = RBLErrorCodes.INVALID_CARD_NUMBER
            }

            errorMessage.orEmpty().contains("That's an invalid date of birth. Give it a retry.") -> {
                finalErrorCode = RBLErrorCodes.INVALID_DOB
            }

            errorMessage.orEmpty().contains("Sim card not found") -> {
                finalErrorCode = RBLErrorCodes.SIM_NOT_PRESENT
            }

            // Only this branch also replaces the message, e.g. "Please enter OTP to continue"
            // becomes INVALID_OTP with the message "Invalid OTP".
            errorMessage.orEmpty().run {
                contains("INVALID_OTP") ||
                    contains("Please enter OTP")
            } -> {
                finalErrorCode = RBLErrorCodes.INVALID_OTP
                finalErrorMessage = "Invalid OTP"
            }

            // Keeps the SDK's own message text and changes only the code.
            errorMessage.orEmpty().contains("OTP Validation Failure") -> {
                finalErrorCode = RBLErrorCodes.INVALID_OTP
            }

            // The code stays GENERIC_ERROR. Only the message is shortened to "Invalid input".
            errorMessage.orEmpty().contains("Invalid input provided in request..") -> {
                finalErrorMessage = "Invalid input"
            }

            errorMessage.orEmpty().contains("Session expired") -> {
                finalErrorCode = RBLErrorCodes.SESSION_EXPIRED
            }

            // This success text still reaches the caller through onFailure, so callers must check
            // the code IMPS_SUCCESSFUL to tell it apart from an error.
            errorMessage.orEmpty().contains("IMPS Transaction Posted Successfully") -> {
                finalErrorCode = RBLErrorCodes.IMPS_SUCCESSFUL
            }
        }
        // All branches report through onFailure, and the callback is then cleared, as in the other
        // error hooks.
        callback?.onFailure(RBLResponseModel(finalErrorCode, finalErrorMessage))
        callback = null
    }

    /**
     * Initialised during construction, so it exists before extendSession can attach it to a timer.
     */
    private val sessionListener: SessionListener =
        object : SessionListener {
            override fun onSessionTimeAboutToEnd(
                context: Context?,
                millisUntilExpiry: Long,
            ) {
                Timber.tag(TAG).d("onSessionTimeAboutToEnd")
                // The session is extended again only when the SDK passes an Activity. With any
                // other context it runs on to onSessionTimeOver.
                if (context is Activity) extendSession(context)
            }

            override fun onSessionTimeOver(context: Context?) {
                Timber.tag(TAG).d("onSessionTimeOver")
                // Logs out with its own callback rather than the stored one, so a pending caller
                // is not told about the timeout.
                logoutUser(
                    object : RBLMethodCallback {
                        override fun onSuccess(data: Any?) {
                            // After logout, the Flutter side is sent to the mobile PIN route.
                            FlutterManager.pushRoute(Route.MobilePinRoute.routeName)
                        }

                        override fun onFailure(data: Any?) {
                            // The application context is used because no Activity is at hand here.
                            Toast
                                .makeText(
                                    MTApplication.getInstance(),
                                    R.string.error_generic_message,
                                    Toast.LENGTH_LONG,
                                ).show()
                            var model =
                                mutableMapOf(
                                    "event_origin" to "platform_flutter_android",
                                    "event_name" to "logoutUser",
                                )
                            // SDK failure details are serialised with Gson into event_properties
                            // only when they come as an RBLResponseModel. Otherwise only the
                            // origin and event name are tracked.
                            if (data is RBLResponseModel) {
                                val logoutError = Gson().toJson(data)
                                model["event_properties"] = logoutError
                            }
                            AnalyticsManager.trackRblSdkFailure(model.toMap())
                        }
                    },
                )
            }

            override fun onTickerTick(
                context: Context?,
                millisUntilExpiry: Long,
            ) {
                // Logged at verbose level only, because it fires on every tick.
                Timber.tag(TAG).v("onTickerTick millisUntilExpiry: $millisUntilExpiry")
            }
        }

    /**
     * This hook and the session-extend, logout and SSL-pinning hooks below only log. None of them
     * touches the stored callback, so a waiting caller is not notified through them.
     */
    override fun onSessionExpired(errorMessage: String?) {
        Timber.tag(TAG).d("onSessionExpired: $errorMessage")
    }

    /**
     * A null error becomes the text "null", because Kotlin's toString on a nullable value never
     * throws.
     */
    override fun genericError(genericErrors: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $genericErrors")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, genericErrors.toString()))
        callback = null
    }

    override fun onSessionExtendSuccess() {
        Timber.tag(TAG).d("onSessionExtendSuccess")
    }

    override fun onSessionExtendFail(errorMessage: String?) {
        Timber.tag(TAG).d("onSessionExtendFail: $errorMessage")
    }

    override fun onLogoutSuccess() {
        Timber.tag(TAG).d("onLogoutSuccess")
    }

    override fun onLogoutFail(errorMessage: String?) {
        Timber.tag(TAG).d("onLogoutFail: $errorMessage")
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    /**
     * The logout attempt is tracked as an API event before it starts. Unlike the timeout path,
     * success here shows a dialog instead of pushing a route directly.
     */
    fun showLogoutUserDialog(activityContext: FragmentActivity) {
        val model =
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to "logoutUser",
            )
        AnalyticsManager.trackRblSdkApi(model)

        logoutHelper.logoutUser(
            object : RBLMethodCallback {
                override fun onSuccess(data: Any?) {
                    val dialogFragment =
                        MTAlertDialogFragment.newInstance(
                            activityContext.getString(R.string.session_expired_title),
                            activityContext.getString(R.string.session_expired_desc),
                            activityContext.getString(R.string.session_expired_cta),
                            null,
                            0,
                        )
                    dialogFragment.apply {
                        // Not cancelable, so the user can leave only through the dialog's button,
                        // which starts FlutterPluginActivity at the mobile PIN route as a new
                        // root.
                        isCancelable = false
                        setListener {
                            activityContext.startActivity(
                                FlutterPluginActivity.createRootIntent(
                                    activityContext,
                                    Route.MobilePinRoute,
                                ),
                            )
                        }
                    }.show(activityContext.supportFragmentManager, TAG)
                }

                // Failure handling mirrors the timeout path, but the toast uses the given activity
                // instead of the application.
                override fun onFailure(data: Any?) {
                    Toast
                        .makeText(
                            activityContext,
                            R.string.error_generic_message,
                            Toast.LENGTH_LONG,
                        ).show()
                    var model =
                        mutableMapOf(
                            "event_origin" to "platform_flutter_android",
                            "event_name" to "logoutUser",
                        )
                    if (data is RBLResponseModel) {
                        val logoutError = Gson().toJson(data)
                        model["event_properties"] = logoutError
                    }
                    AnalyticsManager.trackRblSdkFailure(model.toMap())
                }
            },
        )
    }
}
