package com.belleria.onboarding.login.mobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.onboarding.login.domain.CustomerDataTracker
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
     * Defaults to YES until a send event supplies the user's choice, which is then reused for
     * verification.
     */
    private var whatsAppOptInState: WhatsAppOptInState = WhatsAppOptInState.YES
    private var phoneNumber = ""
    private var flowReason = ""
    private var isResendFlow = false

    private var reason: String? = null

    private val _phoneNumberFlow = MutableStateFlow<String?>(null)
    val phoneNumberFlow: StateFlow<String?> = _phoneNumberFlow

    override fun createInitialState(): MobileLoginState {
        return MobileLoginState(MobileUiState.Initial)
    }

    private val receivedOtpLiveData = MutableLiveData<String>()
    val receivedOtp: LiveData<String> get() = receivedOtpLiveData

    fun getCurrentUserInfo(): BasicUserInfo {
        return userManager.getUserInfo()
    }

    override fun handleEvent(event: MobileUiEvent) {
        when (event) {
            is MobileUiEvent.SendOtpToPhoneNumber -> {
                // Cleared here so a fresh send leads to OTP entry rather than the resend path in
                // handleDomainEvent.
                isResendFlow = false
                this.phoneNumber = event.phoneNumber
                whatsAppOptInState = event.whatsAppOptInState
                reason = event.reason
                // Email sign-up goes through the phone update use case instead of sending an OTP
                // directly.
                if ("REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP" == event.reason){
                    checkIfOTPVerificationIsRequired()
                } else {
                    sendOtpForCurrentReason()
                }
            }
            is MobileUiEvent.VerifyOtpSentToPhoneNumber -> {
                flowReason = event.reason
                // Authentication verifies against the event's phone number and does not touch
                // flowReason checks in the linking call.
                if (event.reason == "REASON_MOBILE_AUTH") {
                    verifyOTPAndGetAccessToken(event.phoneNumber, event.otp)
                } else {
                    // Linking uses the number stored by the last send event, not the number
                    // carried by this event.
                    verifyOTPAndLinkPhoneNumber(phoneNumber, event.otp)
                }
            }
            is MobileUiEvent.OnWebLinksClicked -> {
                setEffect {
                    SendOtpErrorProvider(event)
                }
            }
            MobileUiEvent.NoArgMobileUiEvent -> {
                // A resend has no arguments, so it reuses the phone number and reason from the
                // last send event. The flag changes how UnknownFailure is handled.
                isResendFlow = true
                sendOtpForCurrentReason()
            }

            is MobileUiEvent.ValidateInviteCode -> {
                validateInviteCode(event.inviteCode)
            }
        }
    }

    private fun sendOtpForCurrentReason() {
        // When reason is still null because no send event has arrived, the linking path is taken.
        if (reason == "REASON_MOBILE_AUTH") {
            sendOTPToPhoneNumberForAuthentication(phoneNumber)
        } else {
            sendOTPToPhoneNumberForLinking(phoneNumber)
        }
    }

    fun setFlowReason(phoneNumber: String?, reason: String, userInfo: BasicUserInfo) {
        // flowReason is passed to the linking call and checked on Unauthorized. The next
        // VerifyOtpSentToPhoneNumber event overwrites it.
        flowReason = reason
    }

    fun setReceivedOTP(otp: String?) {
        Timber.i("setReceivedOTP:")
        otp?.let {
            // postValue allows calls from any thread. If several values are posted before the main
            // thread runs, only the last is delivered. A null OTP is ignored.
            receivedOtpLiveData.postValue(it)
        }
    }

    /**
     * Collectors run on the IO dispatcher and report back through this ViewModel, so state changes
     * may arrive off the main thread.
     */
    private fun checkIfOTPVerificationIsRequired() : Job = viewModelScope.launch(dispatchers.io) {
            updateMobileUseCase.updatePhoneForEmailSignUpCustomer(
                phoneNumber, whatsAppOptInState
            ).collect(PhoneUpdateCollector(this@VerifyMobileViewModel))
        }


    private fun sendOTPToPhoneNumberForLinking(phone: String) : Job = viewModelScope.launch(dispatchers.io) {
        sendOtpUseCase.sendOtpForLinking(
            phone
        ).collect(OtpResultCollector(this@VerifyMobileViewModel))
    }

    private fun sendOTPToPhoneNumberForAuthentication(phone: String) : Job  = viewModelScope.launch(dispatchers.io) {
        sendOtpUseCase.sendOtpForAuthentication(
            phone
        ).collect(SessionResultCollector(this@VerifyMobileViewModel))
    }



    private fun verifyOTPAndLinkPhoneNumber(phone: String, otp: String) : Job = viewModelScope.launch(dispatchers.io) {
            verifyMobileUseCase.verifyOTPAndLinkMobileNumber(
                phone, otp, whatsAppOptInState, flowReason
            ).collect(StatusResultCollector(this@VerifyMobileViewModel))
        }


    private fun verifyOTPAndGetAccessToken(phone: String, otp: String) : Job = viewModelScope.launch(dispatchers.io) {
            verifyMobileUseCase.verifyOTPAndGetAccessToken(
                phone, otp, whatsAppOptInState
            ).collect(OtpVerificationCollector(this@VerifyMobileViewModel, phone))
        }

    private fun validateInviteCode(inviteCode: String) : Job {
        return  viewModelScope.launch(dispatchers.io) {
            inviteCodeStateUseCase.validateInviteCode(inviteCode).
            collect (ActionCollector(this@VerifyMobileViewModel))
        }
    }


    fun fetchCustomerData(isLoginCall: Boolean) : Job =  viewModelScope.launch( dispatchers.io) {
        Timber.d("getCustomerData: called-----------")
        customerDataUseCase.fetchCustomerData().collect(CustomerDataCollector(this@VerifyMobileViewModel, isLoginCall))
    }


    private suspend fun loginAndUpdateProperties() {
        val customerData = customerDataUseCase.getSavedCustomerData()
        analyticsUseCase.trackCustomerDetails(customerData)
    }

     suspend fun redirectToAppFlow (amount: Int) {
        // Customer details are tracked before the loading state is shown.
        loginAndUpdateProperties()
        setState { ShowLoadingReducer }
    }

    fun checkForAvailablePhone(): Job {
        return viewModelScope.launch(dispatchers.io) {
            val customerData = customerDataUseCase.getSavedCustomerData()
            customerData?.let {
                // Only runs when saved customer data exists. A missing phone in those details sets
                // the flow back to null.
                _phoneNumberFlow.value = it.customerDetails?.phone
            }
        }
    }

    fun requestOtpForPhone(email: String): Job {
        return viewModelScope.launch(dispatchers.io) {
        }
    }
     fun handleLoginBlock(blockType: LoginBlockType) {
        // Only one block type resets to the initial state; every other type leaves the state
        // unchanged.
        when (blockType) {
            LoginBlockType.FREO_PAY_CUSTOMER -> {
                setState {
                    SetInitialState
                }
            }
            else -> {}
        }
    }

    fun handleDomainEvent(loginState: LoginFailure) {
        when (loginState) {
            LoginFailure.InvalidInput -> {
                setEffect { SendOtpFailedState }
            }
            LoginFailure.NetworkFailure -> setState { SetStateOtpRequired }

            LoginFailure.Timeout -> {
                setState { ClearErrorReducer }
            }

            // On resend this marks the state verified. Otherwise it refreshes the SMS config and
            // opens OTP entry for the stored phone number.
            LoginFailure.UnknownFailure -> {
                Timber.d("isResendFlow:$isResendFlow")
                if (isResendFlow) {
                    setState { SetStateVerified }
                } else {
                    onBoardingActionListener.fetchSMSConfig()
                    setState { copy(MobileUiState.ShowOtpEntry(phoneNumber)) }
                }
            }

            // The stored phone number is written into the user info and the session is persisted
            // before branching. A mobile update only emits PhoneNumberUpdated; any other reason
            // fetches customer data as a login call.
            LoginFailure.Unauthorized -> {
                setState { HideLoadingReducer }
                userManager.updateUserInfo(
                    userManager.getUserInfo().copy(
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
                setState {
                    SetStateFromOtpResult(loginState)
                }
            }

            is LoginFailure.OtpVerificationFailed -> {
                setState { SetSessionErrorReducer(loginState) }
            }

            is LoginFailure.ServerValidationFailed -> {
                setState { SetVerificationErrorReducer(loginState) }
            }
        }
    }

}
