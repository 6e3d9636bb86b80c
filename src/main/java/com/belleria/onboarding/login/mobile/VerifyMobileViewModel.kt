package com.belleria.onboarding.login.mobile

import androidx.lifecycle.viewModelScope
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.onboarding.di.OnBoardingActionListener
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.onboarding.login.domain.LoginEvent
import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.onboarding.login.domain.mobile.ConsentUseCase
import com.belleria.onboarding.login.domain.mobile.MobileLoginEffect
import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import com.belleria.onboarding.login.domain.mobile.SendOtpUseCase
import com.belleria.onboarding.login.domain.mobile.VerifyMobileUseCase
import com.belleria.onboarding.login.domain.state.InviteCodeStateUseCase
import com.belleria.repository.customerdata.domain.CustomerDataApiState
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.session.UserManager
import kotlinx.coroutines.launch
import timber.log.Timber

class VerifyMobileViewModel(
    private val args: OnboardingArgs,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val userManager: com.belleria.repository.session.UserManager,
    private val preferenceManager: PreferenceManager,
    private val onBoardingActionListener: OnBoardingActionListener,
    private val loginHelper: LoginHelper,
    private val customerDataUseCase: CustomerDataUseCase,
    private val inviteCodeStateUseCase: InviteCodeStateUseCase,
    private val loginBlockUseCase: LoginBlockUseCase,
    private val onboardingSync: OnboardingSync,
    private val testHelper: TestHelper,
    private val verifyMobileUseCase: VerifyMobileUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val consentUseCase: ConsentUseCase,
    debugData: DebugData,
) : BaseViewModel<MobileUiState, MobileLoginEffect>() {

    private var isPhoneChangedForLogin: Boolean = false
    private var phoneNumber: String = ""
    private var sourceForOtpVerification = ""
    /**
     * Defaults to NOT_GIVEN and is sent with updateConsentForCustomer for existing customers.
     */
    private var whatsAppOptInState: WhatsAppOptInState = WhatsAppOptInState.NOT_GIVEN

    /**
     * The initial UI state is set before sync starts and before any session is closed.
     */
    init {
        setState(SetInitialState)
        configViewModel(debugData)
    }

    private object SetInitialState : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.Initial)
        }
    }

    fun startOtpVerificationProcess(phoneNumber: String) {
        // Overrides the analytics source set by loginClicked, so a later OTP verification is
        // tagged as an edit of the mobile number.
        this.sourceForOtpVerification = AnalyticsEventsPT.EDIT_MOBILE_SUCCESSFUL
        runEffect(MobileLoginEffect.SendOtp(phoneNumber, "UserInput"))
    }

    fun loginClicked(phoneNumber: String, comingFromLinkAccount: Boolean) {
        this.phoneNumber = phoneNumber
        // Each login click resets the phone-changed flag and the analytics source before the
        // verify flow reads them.
        isPhoneChangedForLogin = false
        sourceForOtpVerification = AnalyticsEventsPT.OTP_V_PHONE_NUMBER_CHANGED_LOGIN
        checkIfOTPVerificationIsRequired(comingFromLinkAccount)
    }

    private fun checkIfOTPVerificationIsRequired(comingFromLinkAccount: Boolean) {
        viewModelScope.launch {
            // UTM data is sent before the verify flow starts, so it goes out even if verification
            // fails.
            fetchUtm()
            verifyMobileUseCase.start(
                phoneNumber = phoneNumber,
                comingFromLinkAccount = comingFromLinkAccount,
                isPhoneChangedForLogin = isPhoneChangedForLogin,
            ).collect { result ->
                when (result) {
                    is LoginEvent.FailedBecauseOfServerValidation -> setState(SetStateFromResult(result))
                    // An Initial event returns the UI to Idle so the user can retry.
                    LoginEvent.Initial -> setState(SetStateRetry)
                    is LoginEvent.NeedToVerifyPhoneNumber -> {
                        runSendOtpForLinking(phoneNumber)
                    }

                    LoginEvent.Started -> runEffect(OtpSendFailedError)
                    is LoginEvent.PhoneNumberUpdated -> {
                        // A null phoneUpdate ends handling of this event without any state change.
                        result.phoneUpdate?.let {
                            // The customerExists and phoneAvailable checks are independent. An
                            // existing customer with an available phone gets the consent, invite
                            // and device sync and also the login.
                            if (it.customerExists) {
                                consentUseCase.updateConsentForCustomer(whatsAppOptInState)
                                inviteCodeStateUseCase.submitInviteCode()
                                verifyMobileUseCase.syncDeviceData()
                                sendOtpUseCase.sendOTPToPhoneNumberForBackgroundVerify(phoneNumber)
                            }
                            if (it.phoneAvailable) {
                                // Login uses the phone number as userId. The number is then
                                // written into user info and the session saved before customer
                                // data is fetched.
                                runLoginAndUpdateProperties()
                                userManager.updateUserInfo(
                                    userManager.getUserInfo().copy(phoneNumber = phoneNumber)
                                )
                                userManager.saveSession()
                                getCustomerData(true)
                            } else Unit
                        }
                    }
                }
            }
        }
    }

    private suspend fun runLoginAndUpdateProperties() {
        loginHelper.login(userId = phoneNumber)
    }

    private fun getCustomerData(sendSMS: Boolean) {
        viewModelScope.launch {
            customerDataUseCase.startCustomerDataFetchBackground()
                .collect { customerDataApiState ->
                    if (customerDataApiState is CustomerDataApiState.BigCookieFetched) {
                        val bigCookie = customerDataApiState.bigCookie
                        onBoardingActionListener.syncBigCookie(bigCookie)
                        // A null bigCookie has already been passed to syncBigCookie. Here it skips
                        // the save, the block checks and the navigation, so the UI state stays
                        // unchanged.
                        bigCookie?.let {

                            customerDataUseCase.saveCustomerExists(bigCookie.customerExists)
                            inviteCodeStateUseCase.submitInviteCode()

                            // A missing application state or partner code is passed to the partner
                            // match as an empty string rather than null.
                            val currentPartnerCode = bigCookie.applicationState?.currentPartnerCode ?: ""

                            val isUnSupported = loginBlockUseCase.matchesPartnerCode(
                                partnerCode = currentPartnerCode,
                                isVerified = false
                            )

                            val isRejected = loginBlockUseCase.isRejectedUser(bigCookie.applicationState)
                            val isQualBlocked = loginBlockUseCase.isQualBlocked(bigCookie.applicationState)

                            Timber.i("applicationState:${bigCookie.applicationState} currentPartnerCode:$currentPartnerCode isUnSupported:$isUnSupported isRejected:$isRejected isQualBlocked:$isQualBlocked")

                            when {
                                // Blocking happens only when the partner code matches and the user
                                // is neither rejected nor qual-blocked. Rejected or qual-blocked
                                // users fall through to the normal redirect path below.
                                isUnSupported && !isRejected && !isQualBlocked -> {
                                    val unSupportedPartner =
                                        loginBlockUseCase.findPartnerByCode(currentPartnerCode)
                                    val loginBlockCode = loginBlockUseCase.classify(unSupportedPartner)
                                    Timber.i("unSupportedPartner:$unSupportedPartner loginBlockCode:$loginBlockCode")
                                    onLoginBlock(loginBlockCode)
                                }

                                // not blocked case
                                else -> {
                                    // With sendSMS set, the SMS config is fetched and the redirect
                                    // runs without looking at the email flags.
                                    if (sendSMS) {
                                        onBoardingActionListener.fetchSMSConfig()
                                        runRedirectToAppFlow(bigCookie.qualFlow)
                                    } else {
                                        Timber.d("${bigCookie.emailAvailable} #${bigCookie.emailVerified}")
                                        // Only an unavailable and unverified email moves to
                                        // EmailRequired. An available email, or an unavailable but
                                        // verified one, redirects into the app flow.
                                        if (!bigCookie.emailAvailable) {
                                            if (bigCookie.emailVerified) {
                                                runRedirectToAppFlow(bigCookie.qualFlow)
                                            } else {
                                                setState(SetStateNavigate)
                                            }
                                        } else {
                                            runRedirectToAppFlow(bigCookie.qualFlow)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun configViewModel(debugData: DebugData) {
        runSideEffect {
            onboardingSync.startSync()
        }
        clearPreviousData(reasonType = debugData.reason)
    }

    /**
     * A null or any other reason leaves the current session open. Closing runs in viewModelScope,
     * so it can finish after init has returned.
     */
    private fun clearPreviousData(reasonType: String?) {
        viewModelScope.launch {
            // closes the session when opened for mobile linking or after a login block
            if (reasonType == "REASON_MOBILE_LINKING" || reasonType == "REASON_LOGIN_BLOCKED") {
                userManager.closeSession()
            }
        }
    }
    private fun runSendOtpForLinking(phoneNumber: String) {
        runEffect(MobileLoginEffect.NeedToVerifyPhoneNumber(phoneNumber))
    }
    private fun fetchUtm() {
        runSideEffect {
            preferenceManager.getAttributionData()?.let {
                // Attribution data is cleared as soon as it is read, so each stored value is
                // handed to sendUTMData only once.
                preferenceManager.clearAttributionData()
                onBoardingActionListener.sendUTMData(it)
            }
        }
    }

    // Helper functions
    private data object OtpSendFailedError : () -> MobileLoginEffect {
        override fun invoke(): MobileLoginEffect {
            return MobileLoginEffect.SendOtpFailure("Failed to Send OTP to phone number")
        }
    }

    /**
     * Precondition: built only from LoginEvent.FailedBecauseOfServerValidation. Any other event
     * makes the cast throw ClassCastException when the reducer runs.
     */
    private class SetStateFromResult(
        private val event: LoginEvent
    ) : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState =
                MobileUiState.HandleServerValidationError(
                    (event as LoginEvent.FailedBecauseOfServerValidation).error
                )
            )
        }
    }

    private data object SetStateOtpRequired : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.Idle)
        }
    }

    private data object SetStateRetry : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.Idle)
        }
    }

    private class SetStateFromOtpResult(
        private val event: LoginFailure
    ) : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState =
                MobileUiState.FailedToVerifyLockedAccount(
                    (event as LoginFailure.AccountLocked).message
                )
            )
        }
    }

    private data object SetStateNavigate : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.EmailRequired)
        }
    }

    private data object SetStateVerified : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.Verified)
        }
    }

}
