/*
 * Screen that offers Google or Facebook sign-in to link an email account. onCreate records
 * analytics, passes the source and reason extras to the view model, starts three collectors and
 * wires the two buttons. A successful sign-in reported through onLoginSuccess is forwarded to the
 * view model as an event. The view model's NavigateBack effect then either returns the email to
 * the caller or opens the next screen, and in both cases closes this one. The configuration flow
 * decides which sign-in buttons are visible.
 */
package com.belleria.onboarding.login.linkemail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.oauth.AuthType
import com.belleria.onboarding.R
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.onboarding.login.ActivityNavigator
import com.belleria.onboarding.login.analytics.LinkAccountAnalytics
import com.belleria.onboarding.login.domain.AuthState
import com.belleria.onboarding.login.domain.LoginUiEffect
import com.belleria.onboarding.login.domain.LoginUiEvent
import javax.inject.Inject
import timber.log.Timber

class LinkEmailActivity : BaseLinkEmailActivity() {

    private val viewModel: LinkEmailViewModel by viewModels()
    private lateinit var continueWithGoogle: Button
    private lateinit var continueWithFacebook: Button
    /**
     * Source and reason stay empty unless the launching intent carries them, and they are compared
     * in the NavigateBack branch.
     */
    private var source: String = ""
    private var reason: String = ""
    /**
     * Set on each successful sign-in, which may leave it null, and sent back as a result extra
     * when the email is being updated from settings.
     */
    private var email: String? = ""

    @Inject
    lateinit var analytics: LinkAccountAnalytics

    @Inject
    lateinit var onBoardingActionListener : OnboardingSync

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackView()
        setContentView(R.layout.activity_link_email)
        readIntentExtras()
        // The collectors are started here, before the buttons are assigned below. This works
        // because launchWhenStarted does not run its block until the activity reaches STARTED,
        // after onCreate returns, so the lateinit buttons are set by then.
        initObservers()

        continueWithGoogle = findViewById(R.id.btn_link_with_google)
        continueWithGoogle.setOnClickListener {
            analytics.trackLinkWithGoogle()
            loginWithGoogle()
        }

        continueWithFacebook = findViewById(R.id.btn_link_with_facebook)
        continueWithFacebook.setOnClickListener {
            analytics.trackLinkWithFacebook()
            loginWithFacebook()
        }
        // The activity is passed as the context for the token registration.
        onBoardingActionListener.registerFCMToken(this)
    }

    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            reason = bundle.getString("EXTRA_REASON", "")
            source = bundle.getString("EXTRA_SOURCE", "")
        }
        // This runs even without extras, so the view model can receive two empty strings.
        viewModel.setSourceAndReason(source, reason)
    }

    fun initObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.configurationFlow
                .collect {
                    Timber.i("Link type configuration $it type:${it.loginTypes}")
                    continueWithGoogle.visibility = View.VISIBLE
                    continueWithFacebook.visibility = View.VISIBLE
                    // Hide login options missing from the configuration; show all when none are configured
                    if (!it.loginTypes.contains(LoginConfiguration.LoginType.GOOGLE.name.lowercase())) {
                        continueWithGoogle.visibility = View.GONE
                    }
                    if (!it.loginTypes.contains(LoginConfiguration.LoginType.FACEBOOK.name.lowercase())) {
                        continueWithFacebook.visibility = View.GONE
                    }
                    // This check must come after the two hides because it overrides them and
                    // restores both buttons.
                    if(it.loginTypes.isEmpty()){
                        continueWithGoogle.visibility = View.VISIBLE
                        continueWithFacebook.visibility = View.VISIBLE
                    }
                }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.uiState
                .collect {
                    when (it.authState) {
                        // Idle is only logged, and states other than the two failures are ignored.
                        AuthState.Idle -> Timber.d("Ideal state")
                        is AuthState.AuthorizationFailed -> showErrorToast("Failed To link email with customer")
                        is AuthState.AccountLocked -> showErrorToast(it.authState.message)
                        else -> {
                        }
                    }
                }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effect
                .collect { effect ->
                    when (effect) {
                        // Progress effects are ignored on this screen.
                        LoginUiEffect.ShowProgress -> Unit
                        is LoginUiEffect.ShowToastWithMessage -> showErrorToast(effect.message)
                        LoginUiEffect.NavigateBack -> {
                            analytics.navigateToNextFlow()
                            // Both strings must match exactly. Only then is the email returned as
                            // RESULT_OK in this screen's own intent; otherwise the navigator
                            // chooses the next screen from that intent.
                            if ("SOURCE_SETTING" == source && "REASON_TO_UPDATE_EMAIL" == reason) {
                                intent.putExtra("EXTRA_EMAIL_ID", email)
                                setResult(Activity.RESULT_OK, intent)
                            } else {
                                activityNavigator.getNextIntent(this@LinkEmailActivity, intent).also { nextIntent ->
                                    startActivity(nextIntent)
                                }
                            }
                            // The screen closes in both branches, whether it returned a result or
                            // started the next activity.
                            finish()
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun showErrorToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The base handling runs first, then the failure is tracked under the auth type's name.
     */
    override fun onLoginFailed(authType: AuthType) {
        super.onLoginFailed(authType)
        analytics.trackLinkAuthFailure(authType.name)
    }

    override fun onLoginSuccess(
        authType: AuthType,
        email: String?,
        id: String?,
        name: String?,
        mobileNumber: String?,
        mobileDialingCode: String?,
        mobileCountryCode: String?,
        upiId: String?,
    ) {
        super.onLoginSuccess(
            authType,
            email,
            id,
            name,
            mobileNumber,
            mobileDialingCode,
            mobileCountryCode,
            upiId
        )
        analytics.trackLinkAuthSuccess(authType.name)
        // The email is stored before the event is sent, so it is already set when the view model
        // later emits NavigateBack.
        this.email = email
        when (authType) {
            AuthType.GMAIL -> {

                // No event is sent unless both email and id are present. In that case nothing
                // further happens and no error is shown.
                if (email != null && id != null) {
                    viewModel.setEvent(
                        LoginUiEvent.ContinueWithGoogle(
                            email,
                            id,
                            name,
                            mobileNumber,
                            mobileDialingCode,
                            mobileCountryCode,
                            upiId
                        )
                    )
                }
            }
            AuthType.FACEBOOK -> {

                if (email != null && id != null) {
                    viewModel.setEvent(
                        LoginUiEvent.ContinueWithFacebook(
                            email,
                            id,
                            name,
                            mobileNumber,
                            mobileDialingCode,
                            mobileCountryCode,
                            upiId
                        )
                    )
                }
            }
            else -> {
            }
        }
    }
}
