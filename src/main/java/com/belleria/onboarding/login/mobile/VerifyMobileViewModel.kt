/*
 * Drives the mobile-number screen of onboarding. handleEvent stores the number, opt-in state and
 * reason from UI events, then launches a use-case flow on dispatchers.io whose results are
 * collected by a collector object that holds this view model. The internal handlers,
 * handleDomainEvent and the companion helpers are the entry points those collectors can use to
 * turn login failures, phone-update events and fetched customer data into state reducers or
 * one-off effects. The mutable fields are shared across these steps, so a send event must come
 * before resends and link verification, which read the values it stored. A successful verification
 * ends in a customer-data fetch, which either blocks login, asks for e-mail linking or redirects
 * into the app flow.
 */
package com.belleria.onboarding.login.mobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.onboarding.login.domain.CustomerDataTracker
import com.belleria.onboarding.login.domain.LoginEvent
import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.block.LoginBlockType
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.onboarding.login.domain.mobile.ConsentUseCase
import com.belleria.onboarding.login.domain.mobile.MobileLoginEffect
import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiEvent
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import com.belleria.onboarding.login.domain.mobile.SendOtpUseCase
import com.belleria.onboarding.login.domain.mobile.UpdateMobileUseCase
import com.belleria.onboarding.login.domain.mobile.VerifyMobileUseCase
import com.belleria.onboarding.login.domain.state.InviteCodeStateUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.session.UserManager
import com.belleria.supplements.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Its mutable fields are written in handleEvent, and some are read later inside coroutines
 * launched on dispatchers.io, so those coroutines see the values current when they run.
 */
class VerifyMobileViewModel(
    private val userManager: UserManager,
    private val sendOtpUseCase: SendOtpUseCase,
    private val consentUseCase: ConsentUseCase,
    private val updateMobileUseCase: UpdateMobileUseCase,
    private val verifyMobileUseCase: VerifyMobileUseCase,
    private val inviteCodeStateUseCase: InviteCodeStateUseCase,
    private val customerDataUseCase: CustomerDataUseCase,
    private val analyticsUseCase: CustomerDataTracker,
    private val loginBlockUseCase: LoginBlockUseCase,
    private val onBoardingActionListener: OnboardingSync,
    private val dispatchers: AppDispatchers
) : BaseViewModel<MobileUiEvent, MobileLoginState, MobileLoginEffect>() {


    /**
     * Defaults to YES until the first send event overwrites it, and is passed on to the phone
     * update, both verifications and the consent update.
     */
    private var whatsAppOptInState: WhatsAppOptInState = WhatsAppOptInState.YES
    /**
     * The number from the last send event; resends, link verification, the user-info update and
     * the OTP-entry state all use this stored value.
     */
    private var phoneNumber = ""
    /**
     * Reason of the last verify event or of setFlowReason, empty until set;
     * REASON_TO_UPDATE_MOBILE makes an Unauthorized failure emit PhoneNumberUpdated instead of
     * fetching customer data.
     */
    private var flowReason = ""
    /**
     * True only after a resend; an UnknownFailure then marks the state Verified instead of showing
     * OTP entry.
     */
    private var isResendFlow = false

    /**
     * Reason of the last send event, null until one arrives, in which case sendOtpForCurrentReason
     * takes the linking path.
     */
    private var reason: String? = null

    /**
     * Null until checkForAvailablePhone finds saved customer data, and it can stay null when the
     * saved details carry no phone.
     */
    private val _phoneNumberFlow = MutableStateFlow<String?>(null)
    val phoneNumberFlow: StateFlow<String?> = _phoneNumberFlow

    override fun createInitialState(): MobileLoginState {
        return MobileLoginState(MobileUiState.Initial)
    }

    /**
     * Set with postValue, so setReceivedOTP may be called off the main thread; a null OTP is
     * dropped and never posted.
     */
    private val receivedOtpLiveData = MutableLiveData<String>()
    val receivedOtp: LiveData<String> get() = receivedOtpLiveData

    fun getCurrentUserInfo(): BasicUserInfo {
        return userManager.userInfo
    }

    /**
     * Routes each UI event; the send and resend branches store state that the verify branch and
     * later failure handling read back.
     */
    override fun handleEvent(event: MobileUiEvent) {
        when (event) {
            is MobileUiEvent.SendOtpToPhoneNumber -> {
                isResendFlow = false
                this.phoneNumber = event.phoneNumber
                whatsAppOptInState = event.whatsAppOptInState
                reason = event.reason
                // An email-signup customer first has the phone updated on the account, and that
                // result decides whether an OTP is sent at all.
                if ("REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP" == event.reason){
                    checkIfOTPVerificationIsRequired()
                } else {
                    sendOtpForCurrentReason()
                }
            }
            is MobileUiEvent.VerifyOtpSentToPhoneNumber -> {
                flowReason = event.reason
                // Authentication uses the number carried by the event; every other reason links
                // the number stored by the last send event, not event.phoneNumber.
                if (event.reason == "REASON_MOBILE_AUTH") {
                    verifyOTPAndGetAccessToken(event.phoneNumber, event.otp)
                } else {
                    verifyOTPAndLinkPhoneNumber(phoneNumber, event.otp)
                }
            }
            is MobileUiEvent.OnWebLinksClicked -> {
                setEffect(SendOtpErrorProvider(event))
            }
            MobileUiEvent.NoArgMobileUiEvent -> {
                // A resend reuses the stored number and reason; without an earlier send event the
                // reason is null, so it takes the linking path with the initial empty number.
                isResendFlow = true
                sendOtpForCurrentReason()
            }

            is MobileUiEvent.ValidateInviteCode -> {
                validateInviteCode(event.inviteCode)
            }
        }
    }

    /**
     * Example: reason REASON_MOBILE_AUTH sends an authentication OTP, while
     * REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP, any other value or null goes to linking.
     */
    private fun sendOtpForCurrentReason() {
        if (reason == "REASON_MOBILE_AUTH") {
            sendOTPToPhoneNumberForAuthentication(phoneNumber)
        } else {
            sendOTPToPhoneNumberForLinking(phoneNumber)
        }
    }

    /**
     * Only the reason is stored; null becomes empty, which matches none of the reason checks.
     */
    fun setFlowReason(phoneNumber: String?, reason: String?, userInfo: BasicUserInfo?) {
        flowReason = reason ?: ""
    }

    fun setReceivedOTP(otp: String?) {
        Timber.i("setReceivedOTP:")
        otp?.let {
            receivedOtpLiveData.postValue(it)
        }
    }

    /**
     * Like every launch here it runs on dispatchers.io inside viewModelScope, so clearing the view
     * model cancels the collection.
     */
    private fun checkIfOTPVerificationIsRequired() : Job = viewModelScope.launch(dispatchers.io) {
            updateMobileUseCase.updatePhoneForEmailSignUpCustomer(
                phoneNumber, whatsAppOptInState
            ).collect(PhoneUpdateCollector(this@VerifyMobileViewModel))
        }


    /**
     * Results go to OtpResultCollector; handlePhoneUpdate also takes this path for
     * NeedToVerifyPhoneNumber.
     */
    private fun sendOTPToPhoneNumberForLinking(phone: String) : Job = viewModelScope.launch(dispatchers.io) {
        sendOtpUseCase.sendOtpForLinking(
            phone
        ).collect(OtpResultCollector(this@VerifyMobileViewModel))
    }

    /**
     * Authentication sends are collected by SessionResultCollector instead of OtpResultCollector.
     */
    private fun sendOTPToPhoneNumberForAuthentication(phone: String) : Job  = viewModelScope.launch(dispatchers.io) {
        sendOtpUseCase.sendOtpForAuthentication(
            phone
        ).collect(SessionResultCollector(this@VerifyMobileViewModel))
    }



    /**
     * flowReason and the opt-in state are read when the coroutine runs, so they reflect the latest
     * event at that moment.
     */
    private fun verifyOTPAndLinkPhoneNumber(phone: String, otp: String) : Job = viewModelScope.launch(dispatchers.io) {
            verifyMobileUseCase.verifyOTPAndLinkMobileNumber(
                phone, otp, whatsAppOptInState, flowReason
            ).collect(StatusResultCollector(this@VerifyMobileViewModel))
        }


    /**
     * The phone is also handed to the collector, which the linking path does not do.
     */
    private fun verifyOTPAndGetAccessToken(phone: String, otp: String) : Job = viewModelScope.launch(dispatchers.io) {
            verifyMobileUseCase.verifyOTPAndGetAccessToken(
                phone, otp, whatsAppOptInState
            ).collect(OtpVerificationCollector(this@VerifyMobileViewModel, phone))
        }

    /**
     * The result is collected by ActionCollector; nothing here stores the code.
     */
    private fun validateInviteCode(inviteCode: String) : Job {
        return  viewModelScope.launch(dispatchers.io) {
            inviteCodeStateUseCase.validateInviteCode(inviteCode).
            collect (ActionCollector(this@VerifyMobileViewModel))
        }
    }


    /**
     * Also reached through launchCustomerDataFetch; isLoginCall travels with the collector, and
     * true makes handleCustomerData skip the email checks.
     */
    fun fetchCustomerData(isLoginCall: Boolean) : Job =  viewModelScope.launch( dispatchers.io) {
        Timber.d("getCustomerData: called-----------")
        customerDataUseCase.fetchCustomerData().collect(CustomerDataCollector(this@VerifyMobileViewModel, isLoginCall))
    }


    /**
     * The saved customer data may be null and is handed to tracking as it is.
     */
    private suspend fun loginAndUpdateProperties() {
        val customerData = customerDataUseCase.getSavedCustomerData()
        analyticsUseCase.trackCustomerDetails(customerData)
    }

     /**
      * Tracking runs before the state change, so an exception thrown while tracking leaves the
      * state unchanged.
      */
     suspend fun redirectToAppFlow (amount: Int) {
        loginAndUpdateProperties()
        setState(ShowLoadingReducer)
    }

    /**
     * Leaves the flow untouched when no customer data is saved; otherwise it writes the saved
     * phone, which may be null.
     */
    fun checkForAvailablePhone(): Job {
        return viewModelScope.launch(dispatchers.io) {
            val customerData = customerDataUseCase.getSavedCustomerData()
            customerData?.let {
                _phoneNumberFlow.value = it.customerDetails?.phone
            }
        }
    }

    fun requestOtpForPhone(email: String?): Job {
        return viewModelScope.launch(dispatchers.io) {
        }
    }
     /**
      * Reached from handleCustomerData with the type that classify returned for the unsupported
      * partner.
      */
     fun handleLoginBlock(blockType: LoginBlockType) {
        // Only the pay-later block leaves this screen (for the upsell); every other type leaves
        // the state unchanged.
        when (blockType) {
            LoginBlockType.FREO_PAY_CUSTOMER -> {
                setState { copy(uiState = MobileUiState.LoginBlocked) }
            }
            else -> {}
        }
    }

    /**
     * Maps each LoginFailure to a reducer, an effect or follow-up calls; it is public and also
     * reached through dispatchDomainEvent.
     */
    fun handleDomainEvent(loginState: LoginFailure) {
        when (loginState) {
            LoginFailure.InvalidInput -> {
                setEffect(SendOtpFailedState)
            }
            // A network failure and SetStateRetry both return the screen to Idle.
            LoginFailure.NetworkFailure -> setState(SetStateOtpRequired)

            LoginFailure.Timeout -> {
                setState(ClearErrorReducer)
            }

            LoginFailure.UnknownFailure -> {
                Timber.d("isResendFlow:$isResendFlow")
                // Example: after NoArgMobileUiEvent the flag is true and the state becomes
                // Verified; after a first send it is false, so the SMS config is fetched and OTP
                // entry opens for the stored number.
                if (isResendFlow) {
                    setState(SetStateVerified)
                } else {
                    onBoardingActionListener.fetchSMSConfig()
                    setState { copy(MobileUiState.ShowOtpEntry(phoneNumber)) }
                }
            }

            // Writes the stored number into user info and saves the session asynchronously, then
            // either reports the update or continues to customer data as a login call.
            LoginFailure.Unauthorized -> {
                setState(HideLoadingReducer)
                userManager.updateUserInfo(
                    userManager.userInfo.copy(
                        phone = phoneNumber
                    )
                )
                userManager.saveSessionAsync()
                if (flowReason == "REASON_TO_UPDATE_MOBILE") {
                    setEffect { MobileLoginEffect.PhoneNumberUpdated(phoneNumber) }
                } else {
                    fetchCustomerData(true)
                }
            }

            is LoginFailure.AccountLocked -> {
                // This branch and the next two pass the failure into a reducer that reads its
                // payload.
                setState(SetStateFromOtpResult(loginState))
            }

            is LoginFailure.OtpVerificationFailed -> {
                setState(SetSessionErrorReducer(loginState))
            }

            is LoginFailure.ServerValidationFailed -> {
                setState(SetVerificationErrorReducer(loginState))
            }
        }
    }

    /**
     * Steps of the mobile-number update of a customer who signed up with e-mail
     * (PhoneUpdateCollector).
     */
    internal suspend fun handlePhoneUpdate(result: LoginEvent) {
        // The flags come from phoneUpdate; a null phoneUpdate does nothing.
        when (result) {
            is LoginEvent.FailedBecauseOfServerValidation -> setState(SetStateFromResult(result))
            LoginEvent.Initial -> setState(SetStateRetry)
            // The number is verified like a linked one: an OTP goes to it first.
            LoginEvent.NeedToVerifyPhoneNumber -> sendOTPToPhoneNumberForLinking(phoneNumber)
            LoginEvent.Started -> setEffect(SendOtpFailedState)
            is LoginEvent.PhoneNumberUpdated -> {
                result.phoneUpdate?.let {
                    // The two flags are checked independently, so an existing customer with an
                    // available number runs the consent, invite, device-sync and background-OTP
                    // calls and then the session update.
                    if (it.customerExists) {
                        consentUseCase.updateConsentForCustomer(whatsAppOptInState)
                        inviteCodeStateUseCase.submitInviteCode()
                        verifyMobileUseCase.syncDeviceData()
                        sendOtpUseCase.sendOTPToPhoneNumberForBackgroundVerify(phoneNumber)
                    }
                    if (it.phoneAvailable) {
                        // The number is written into user info and the session saved before
                        // customer data is fetched.
                        userManager.updateUserInfo(userManager.userInfo.copy(phone = phoneNumber))
                        userManager.saveSession()
                        fetchCustomerData(true)
                    }
                }
            }
        }
    }

    /**
     * The customer data fetched after the number was verified (CustomerDataCollector).
     */
    internal suspend fun handleCustomerData(bigCookie: BigCookie?, isLoginCall: Boolean) {
        // The cookie is synced even when null; only a non-null one goes further.
        onBoardingActionListener.syncBigCookie(bigCookie)
        bigCookie ?: return
        customerDataUseCase.saveCustomerExists(bigCookie.customerExists)
        inviteCodeStateUseCase.submitInviteCode()

        // A missing application state or partner code becomes an empty code before matching.
        val currentPartnerCode = bigCookie.applicationState?.currentPartnerCode ?: ""
        val isUnSupported = loginBlockUseCase.matchesPartnerCode(
            partnerCode = currentPartnerCode,
            isVerified = false
        )
        val isRejected = loginBlockUseCase.isRejectedUser(bigCookie.applicationState)
        val isQualBlocked = loginBlockUseCase.isQualBlocked(bigCookie.applicationState)

        Timber.i("applicationState:${bigCookie.applicationState} currentPartnerCode:$currentPartnerCode isUnSupported:$isUnSupported isRejected:$isRejected isQualBlocked:$isQualBlocked")

        when {
            // Example: an unsupported partner that is neither rejected nor qual-blocked goes to
            // handleLoginBlock, while a rejected or qual-blocked one falls to the else branch like
            // an unblocked customer.
            isUnSupported && !isRejected && !isQualBlocked -> {
                val unSupportedPartner = loginBlockUseCase.findPartnerByCode(currentPartnerCode)
                val loginBlockCode = loginBlockUseCase.classify(unSupportedPartner)
                Timber.i("unSupportedPartner:$unSupportedPartner loginBlockCode:$loginBlockCode")
                handleLoginBlock(loginBlockCode)
            }

            // not blocked case
            else -> {
                // After a login call the SMS config is fetched and the redirect runs without
                // looking at the email flags.
                if (isLoginCall) {
                    onBoardingActionListener.fetchSMSConfig()
                    // qualFlow is passed as the amount argument.
                    redirectToAppFlow(bigCookie.qualFlow)
                } else {
                    Timber.d("${bigCookie.emailAvailable} #${bigCookie.emailVerified}")
                    // Only an unavailable and unverified email moves to e-mail linking. An
                    // available email, or an unavailable but verified one, redirects into the app
                    // flow.
                    if (!bigCookie.emailAvailable) {
                        if (bigCookie.emailVerified) {
                            redirectToAppFlow(bigCookie.qualFlow)
                        } else {
                            setState(SetStateNavigate)
                        }
                    } else {
                        redirectToAppFlow(bigCookie.qualFlow)
                    }
                }
            }
        }
    }

    /**
     * event must be a FailedBecauseOfServerValidation, because any other LoginEvent throws
     * ClassCastException when the reducer runs; handlePhoneUpdate builds it only in that branch.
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

    /**
     * event must be AccountLocked, because any other failure would throw ClassCastException on
     * invoke; handleDomainEvent builds it only in that branch.
     */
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

    /**
     * Used only when email is unavailable and unverified outside a login call.
     */
    private data object SetStateNavigate : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.EmailLinkingRequired)
        }
    }

    /**
     * Used only for an UnknownFailure during a resend.
     */
    private data object SetStateVerified : (MobileLoginState) -> MobileLoginState {
        override fun invoke(prev: MobileLoginState): MobileLoginState {
            return prev.copy(uiState = MobileUiState.Verified)
        }
    }

    /**
     * How the collectors of this package reach into the view model.
     */
    companion object {
        /**
         * Forwards the given reducer unchanged to setState of that view model.
         */
        internal fun runSetState(
            viewModel: VerifyMobileViewModel,
            reducer: (MobileLoginState) -> MobileLoginState
        ) = viewModel.setState(reducer)

        internal fun dispatchDomainEvent(viewModel: VerifyMobileViewModel, failure: LoginFailure) =
            viewModel.handleDomainEvent(failure)

        /**
         * Exposes the private userManager to callers in the same module.
         */
        internal fun getUserManager(viewModel: VerifyMobileViewModel): UserManager = viewModel.userManager

        /**
         * isPartial is passed as isLoginCall, so true makes handleCustomerData skip the email
         * checks.
         */
        internal fun launchCustomerDataFetch(viewModel: VerifyMobileViewModel, isPartial: Boolean): Job =
            viewModel.fetchCustomerData(isPartial)
    }
}
