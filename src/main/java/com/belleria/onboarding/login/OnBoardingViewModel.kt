/*
 * Runs the social sign-in step of onboarding. A Facebook or Google event from handleEvent records
 * the user's basic info and requests an OAuth token. Once the token is generated, a session starts
 * and customer data is fetched, and the result is mapped to one-off navigation effects. Login
 * configuration and the advertising id load in init on the io dispatcher. basicUserInfo is shared
 * by these paths, so a sign-in event must come before any token or customer-data result that reads
 * it.
 */
package com.belleria.onboarding.login

import androidx.lifecycle.viewModelScope
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.login.domain.AuthState
import com.belleria.onboarding.login.domain.CustomerDataTracker
import com.belleria.onboarding.login.domain.LinkEmailState
import com.belleria.onboarding.login.domain.LoginResult
import com.belleria.onboarding.login.domain.LoginUiEffect
import com.belleria.onboarding.login.domain.LoginUiEvent
import com.belleria.onboarding.login.domain.OnBoardingUseCase
import com.belleria.onboarding.login.domain.block.LoginBlockType
import com.belleria.repository.adsinfo.AdsInfo
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.config.ConfigsUseCase
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.oauth.AuthApiState
import com.belleria.repository.oauth.AuthUseCase
import com.belleria.repository.session.UserManager
import com.belleria.supplements.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class OnBoardingViewModel(
    private val userManager: UserManager,
    private val authUseCase: AuthUseCase,
    private val configsUseCase: ConfigsUseCase,
    private val onBoardingUseCase: OnBoardingUseCase,
    private val dispatchers: AppDispatchers,
    private val adsInfo: AdsInfo,
    private val customerDataUseCase: CustomerDataUseCase,
    private val analyticsUseCase: CustomerDataTracker
) : BaseViewModel<LoginUiEvent, LinkEmailState, LoginUiEffect>() {

    /**
     * Set by each ContinueWithFacebook or ContinueWithGoogle event. It is read when the session
     * starts and in the phone-number navigation effects. Being lateinit, reading it before either
     * event throws.
     */
    lateinit var basicUserInfo: BasicUserInfo

    /**
     * Holds a default LoginConfiguration until the config use case returns. The public property
     * exposes it read-only.
     */
    private val loginConfigurationFlow = MutableStateFlow(LoginConfiguration())
    val loginConfigurationState: StateFlow<LoginConfiguration> = loginConfigurationFlow

    /**
     * The screen starts Idle; only AccountLocked and AuthorizationFailed change the auth state
     * here.
     */
    override fun createInitialState(): LinkEmailState {
        return LinkEmailState(AuthState.Idle)
    }

    /**
     * Both loads launch as independent coroutines at construction, so neither waits for the other.
     */
    init {
        getLoginConfiguration()
        getDeviceId()
    }

    /**
     * GeneratingToken is ignored. On TokenGenerated the session starts with the stored
     * basicUserInfo, then the customer fetch is launched as a separate job rather than awaited. A
     * failure records which provider failed via authType.
     */
    private fun generateTokenForSocialSignIn(authType: AuthType, email: String, accessToken: String) = viewModelScope.launch(dispatchers.io) {
        authUseCase.getOAuthAccessToken(authType, email, accessToken).collect { authState ->
            when (authState) {
                is AuthApiState.AccountLocked -> setState { copy(authState = AuthState.AccountLocked(authState.message)) }
                AuthApiState.GeneratingToken -> Unit
                AuthApiState.TokenGenerated -> {
                    userManager.startSession(basicUserInfo)
                    getCustomerData()
                }
                AuthApiState.TokenGenerationFailed -> setState {
                    copy(
                        authState = AuthState.AuthorizationFailed(
                            authType
                        )
                    )
                }
            }
        }
    }

    /**
     * The fetched configuration replaces the default value, and collectors of
     * loginConfigurationState then receive it.
     */
    private fun getLoginConfiguration() = viewModelScope.launch(dispatchers.io) {
        configsUseCase.getLoginConfiguration().also { loginConfiguration ->
            loginConfigurationFlow.value = loginConfiguration
        }
    }

    private fun getDeviceId() = viewModelScope.launch(dispatchers.io) {
        // Waits for the advertising id and only logs it; nothing is stored.
        adsInfo.getAdvertisingIdAsync().await().also {
            Timber.d("deviceID:$it")
        }
    }

    /**
     * Returns the launched Job. Only the FREO_PAY_CUSTOMER block code produces an effect; other
     * block codes, Cancelled and Dismissed emit nothing.
     */
    private fun getCustomerData(): Job {
        return viewModelScope.launch(dispatchers.io) {
            onBoardingUseCase.fetchCustomerData().collect { loginResult ->
                Timber.d("fetchCustomerData:%s",loginResult)
                when (loginResult) {
                    is LoginResult.BlockCustomerLogin -> {
                        when (loginResult.loginBlockCode) {
                            LoginBlockType.FREO_PAY_CUSTOMER -> {
                                setEffect { LoginUiEffect.NavigateToNextFlow }
                            }
                            else -> Unit
                        }
                    }
                    LoginResult.Cancelled -> {
                    }
                    LoginResult.Dismissed -> {
                    }
                    LoginResult.Proceed -> {
                        setEffect { LoginUiEffect.NavigateToLinkPhoneNumber(basicUserInfo) }
                    }
                    LoginResult.Retry -> {
                        setEffect { LoginUiEffect.NavigateToInputPhoneNumber(basicUserInfo) }
                    }
                    is LoginResult.RedirectToAppFlow -> {
                        // This suspends inside the same coroutine, so NavigateBack is emitted only
                        // after customer details have been tracked.
                        loginAndUpdateProperties()
                        setEffect { LoginUiEffect.NavigateBack }
                    }
                }
            }
        }
    }

    override fun handleEvent(event: LoginUiEvent) {
        when (event) {
            LoginUiEvent.Dismissed -> Unit
            is LoginUiEvent.ContinueWithFacebook -> {
                // Stored before the token request so that TokenGenerated, arriving later, can
                // start the session with it.
                basicUserInfo = BasicUserInfo(event.email, "", event.email, AuthType.FACEBOOK,
                    event.name, event.firstName, event.middleName, event.lastName, event.photoURL)
                generateTokenForSocialSignIn(
                    AuthType.FACEBOOK,
                    event.email,
                    event.facebookAccessToken
                )
            }
            is LoginUiEvent.ContinueWithGoogle -> {
                basicUserInfo = BasicUserInfo(event.email, "", event.email, AuthType.GMAIL,
                    event.name, event.firstName, event.middleName, event.lastName, event.photoURL)
                generateTokenForSocialSignIn(
                    AuthType.GMAIL,
                    event.email,
                    event.googleAccessToken
                )
            }
            // Repeats only the customer data fetch; no new token is requested.
            LoginUiEvent.Retry -> getCustomerData()
        }
    }

    /**
     * Closes the current session on the io dispatcher; callers decide when the previous session's
     * data should be cleared.
     */
    fun clearPreviousSessionData() = viewModelScope.launch(dispatchers.io) {
        userManager.closeSession()
    }

    /**
     * Reads the saved customer data and passes it unchanged to the tracker.
     */
    private suspend fun loginAndUpdateProperties() {
        val bigCookie = customerDataUseCase.getSavedCustomerData()
        analyticsUseCase.trackCustomerDetails(bigCookie)
    }
}
