/*
 * Links an email address to the signed-in account using a Google or Facebook access token, then
 * reports the outcome through screen state and one-off effects. handleEvent sends each Continue
 * event to a linking coroutine on the io dispatcher, and every result that coroutine emits goes to
 * handleLinkResult. A successful link stores the email in the user info. It then either navigates
 * back or fetches customer data, which can record tracking details before navigating back. The
 * login configuration starts loading at construction into a read-only flow. setSourceAndReason
 * should be called before a link finishes, because handleLinkResult reads those values.
 */
package com.belleria.onboarding.login.linkemail

import androidx.lifecycle.viewModelScope
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.oauth.AuthType
import com.belleria.onboarding.login.domain.AuthState
import com.belleria.onboarding.login.domain.CustomerDataTracker
import com.belleria.onboarding.login.domain.EmailLinkResult
import com.belleria.onboarding.login.domain.LinkEmailState
import com.belleria.onboarding.login.domain.LoginResult
import com.belleria.onboarding.login.domain.LoginUiEffect
import com.belleria.onboarding.login.domain.LoginUiEvent
import com.belleria.onboarding.login.domain.linkemail.LinkEmailUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.session.UserManager
import com.belleria.supplements.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class LinkEmailViewModel(
    private val userManager: UserManager,
    private val linkEmailUseCase: LinkEmailUseCase,
    private val customerDataUseCase: CustomerDataUseCase,
    private val analyticsUseCase: CustomerDataTracker,
    private val dispatchers: AppDispatchers
) : BaseViewModel<LoginUiEvent, LinkEmailState, LoginUiEffect>() {
    /**
     * The state stays Idle until a failed link or a dismissed customer-data fetch sets
     * AuthorizationFailed.
     */
    override fun createInitialState(): LinkEmailState {
        return LinkEmailState(AuthState.Idle)
    }

    /**
     * Both values default to empty, so unless setSourceAndReason supplies the settings pair, a
     * successful link goes on to fetch customer data.
     */
    private var source: String = ""
    private var reason: String = ""

    /**
     * Holds a default LoginConfiguration until the fetch completes. It is declared above the init
     * block so it exists before the loading coroutine writes to it.
     */
    private val mutableConfiguration = MutableStateFlow(LoginConfiguration())

    val configurationFlow: StateFlow<LoginConfiguration>
        get() = mutableConfiguration

    fun setSourceAndReason(source: String, reason: String) {
        this.source = source
        this.reason = reason
    }

    init {
        getLoginConfiguration()
    }

    /**
     * Collects every customer-data result on the io dispatcher and returns the launched Job.
     * Dismissed maps to AuthorizationFailed for the given authType, and Cancelled or any other
     * result is ignored.
     */
    fun getCustomerData(
        authType: AuthType,
    ) = viewModelScope.launch(dispatchers.io) {
        linkEmailUseCase.fetchCustomerData().collect {
            Timber.d("fetchCustomerData:%s %s", authType, it)
            when (it) {
                is LoginResult.Cancelled -> {}

                is LoginResult.Dismissed -> {
                    setState {
                        copy(
                            authState = AuthState.AuthorizationFailed(authType)
                        )
                    }
                }


                is LoginResult.RedirectToAppFlow -> {
                    // The tracking call suspends first, so NavigateBack is emitted only after it
                    // returns.
                    loginAndUpdateProperties()
                    setEffect {
                        LoginUiEffect.NavigateBack
                    }
                }

                else -> {}
            }
        }
    }

    private fun getLoginConfiguration() = viewModelScope.launch(dispatchers.io) {
        val configuration = linkEmailUseCase.fetchLoginConfiguration()
        mutableConfiguration.value = configuration
    }

    private fun handleLinkResult(
        email: String,
        emailLinkResult: EmailLinkResult
    ) {
        when (emailLinkResult) {
            is EmailLinkResult.EmailLinkedToCustomer -> {
                // Only emailId changes in the copied user info; every other field keeps its
                // current value.
                userManager.updateUserInfo(
                    userManager.userInfo.copy(
                        emailId = email
                    )
                )
                Timber.d("source:$source reason:$reason")
                // Both values must match. For example, source SOURCE_SETTING with an empty reason
                // falls through to getCustomerData.
                if ("SOURCE_SETTING" == source && "REASON_TO_UPDATE_EMAIL" == reason) {
                    setEffect {
                        LoginUiEffect.NavigateBack
                    }
                } else {
                    // This starts a separate coroutine, so the link collector does not wait for
                    // the customer-data result.
                    getCustomerData(emailLinkResult.authType)
                }
            }

            is EmailLinkResult.FailedToLinkEmail -> {
                setState {
                    copy(
                        authState = AuthState.AuthorizationFailed(emailLinkResult.authType)
                    )
                }
            }

            is EmailLinkResult.EmailAlreadyExist -> {
                val message = emailLinkResult.message
                // A null or empty server message falls back to the fixed toast text below.
                if (!message.isNullOrEmpty()) {
                    setEffect {
                        LoginUiEffect.ShowToastWithMessage(message)
                    }
                } else {
                    setEffect {
                        LoginUiEffect.ShowToastWithMessage("Email already linked to other account")
                    }
                }
            }

            // Pending leaves the state and effects unchanged.
            EmailLinkResult.Pending -> {}
        }
    }

    override fun handleEvent(event: LoginUiEvent) {
        when (event) {
            is LoginUiEvent.ContinueWithGoogle -> linkEmailUsingGoogle(
                event.email,
                event.googleAccessToken
            )

            is LoginUiEvent.ContinueWithFacebook -> linkEmailUsingFacebook(
                event.email,
                event.facebookAccessToken
            )

            // Neither event changes anything on this screen.
            LoginUiEvent.Dismissed, LoginUiEvent.Retry -> {
                //ignore for this screen
            }
        }
    }

    /**
     * Each call launches a new coroutine, so repeated events can run several link requests at the
     * same time.
     */
    private fun linkEmailUsingFacebook(email: String, token: String) =
        viewModelScope.launch(dispatchers.io) {
            linkEmailUseCase.updateEmail(
                AuthType.FACEBOOK,
                email,
                token
            ).collect {
                handleLinkResult(email, it)
            }
        }

    /**
     * Same flow as the Facebook path, but it sends AuthType.GMAIL with the Google token.
     */
    private fun linkEmailUsingGoogle(email: String, token: String) =
        viewModelScope.launch(dispatchers.io) {
            linkEmailUseCase.updateEmail(
                AuthType.GMAIL,
                email,
                token
            ).collect {
                handleLinkResult(email, it)
            }
        }

    private suspend fun loginAndUpdateProperties() {
        // The saved customer data is passed to the tracker as it was read, with no checks.
        val cookie = customerDataUseCase.getSavedCustomerData()
        analyticsUseCase.trackCustomerDetails(cookie)
    }
}
