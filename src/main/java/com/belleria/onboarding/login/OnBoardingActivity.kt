/*
 * Runs the onboarding screen: a looping carousel of three product cards that advances itself every
 * two seconds, plus Google, Facebook and phone sign-in buttons. Button clicks log analytics and
 * then start a sign-in or the phone-linking screen. Sign-in results come back through
 * onLoginSuccess and onLoginFailed, which forward events to OnBoardingViewModel. Three collectors
 * started in initObservers react to the view model: auth state shows toasts, the first login
 * configuration hides sign-in buttons, and UI effects start the next activity. The auto-scroll
 * timer lives in a Handler: it is scheduled in onResume, dropped in onPause and restarted on every
 * page selection.
 */
package com.belleria.onboarding.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.oauth.AuthType
import com.belleria.onboarding.R
import com.belleria.onboarding.login.analytics.OnBoardingAnalytics
import com.belleria.onboarding.login.domain.AuthState
import com.belleria.onboarding.login.domain.LoginUiEffect
import com.belleria.onboarding.login.domain.LoginUiEvent
import com.belleria.onboarding.login.mobile.VerifyMobileActivity
import com.belleria.onboarding.login.models.OnBoardingItem
import com.belleria.onboarding.login.models.OnBoardingPagerAdapter
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import timber.log.Timber

class OnBoardingActivity : BaseOnBoardingActivity() {

    private lateinit var onBoardingPager: ViewPager2
    private lateinit var cashLineIndicator: View
    private lateinit var bnplIndicator: View
    private lateinit var creditCardLineIndicator: View
    private lateinit var continueWithGoogle: Button
    private lateinit var continueWithFacebook: Button
    private lateinit var btnContinueWithPhone: Button
    private val viewModel: OnBoardingViewModel by viewModels()
    /**
     * Uses the Looper of the thread that builds the activity. The same autoScrollTask instance is
     * both posted and removed, which lets removeCallbacks find the pending tick.
     */
    private val handler = Handler()
    /**
     * Moves one page forward with animation. It never reposts itself; the next tick comes from
     * onPageSelected rescheduling after the page changes.
     */
    private val autoScrollTask = Runnable {
        val currentItem = onBoardingPager.currentItem
        onBoardingPager.setCurrentItem(currentItem + 1, true)
    }

    @Inject
    lateinit var analytics: OnBoardingAnalytics

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackOnBoardingView()
        setContentView(R.layout.activity_on_boarding)
        // The collectors only run once the lifecycle reaches STARTED, which is after onCreate
        // returns. So the button fields assigned below are already set when the configuration
        // collector reads them.
        initObservers()
        onBoardingPager = findViewById(R.id.onboarding_view_pager)
        cashLineIndicator = findViewById(R.id.cash_line_indicator)
        bnplIndicator = findViewById(R.id.bnpl_indicator)
        creditCardLineIndicator = findViewById(R.id.credit_card_indicator)
        val products = buildProducts()
        setupPager(products)
        continueWithGoogle = findViewById(R.id.btn_continue_with_google)
        continueWithGoogle.setOnClickListener {
            analytics.trackContinueWithGoogle()
            loginWithGoogle()
        }
        continueWithFacebook = findViewById(R.id.btn_continue_with_facebook)
        continueWithFacebook.setOnClickListener {
            analytics.trackContinueWithFacebook()
            loginWithFacebook()
        }
        btnContinueWithPhone = findViewById(R.id.btn_continue_with_phone)
        btnContinueWithPhone.setOnClickListener {
            analytics.trackContinueWithPhone()
            openPhoneLinking()
        }
    }

    override fun onPause() {
        super.onPause()
        cancelAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        scheduleAutoScroll()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a sign-in or verification screen, so the
        // clear is repeated each time the screen becomes visible.
        viewModel.clearPreviousSessionData()
    }

    override fun onLoginFailed(authType: AuthType) {
        super.onLoginFailed(authType)
        analytics.trackAuthFailure(authType.name)
    }

    override fun onLoginSuccess(
        authType: AuthType,
        accessToken: String?,
        idToken: String?,
        email: String?,
        phone: String?,
        name: String?,
        pan: String?,
        pin: String?
    ) {
        super.onLoginSuccess(
            authType,
            accessToken,
            idToken,
            email,
            phone,
            name,
            pan,
            pin
        )
        analytics.trackAuthSuccess(authType.name)
        // Google and Facebook results are forwarded only when both tokens are non-null; if either
        // is null, nothing happens beyond the super call and analytics. An OTP success sends
        // Dismissed instead, and any other type is ignored.
        when (authType) {
            AuthType.GMAIL -> {
                if (accessToken != null && idToken != null) {
                    viewModel.setEvent(
                        LoginUiEvent.ContinueWithGoogle(
                            accessToken,
                            idToken,
                            email,
                            phone,
                            name,
                            pan,
                            pin
                        )
                    )
                }
            }

            AuthType.FACEBOOK -> {
                if (accessToken != null && idToken != null) {
                    viewModel.setEvent(
                        LoginUiEvent.ContinueWithFacebook(
                            accessToken,
                            idToken,
                            email,
                            phone,
                            name,
                            pan,
                            pin
                        )
                    )
                }
            }

            AuthType.OTP -> {
                viewModel.setEvent(LoginUiEvent.Dismissed)
            }

            else -> Unit
        }
    }

    fun initObservers() {
        // Idle is ignored. An authorization failure shows fixed text, while a locked account shows
        // the message carried in the state.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                when (state.authState) {
                    AuthState.Idle -> Unit
                    is AuthState.AuthorizationFailed -> {
                        showToast("Authorization Failed")
                    }
                    is AuthState.AccountLocked -> showToast(state.authState.message)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Because of take(1), only the first configuration is applied and later emissions
            // leave button visibility alone. Each button is hidden when its lowercase type name is
            // missing, so ["google"] hides Facebook and phone. An empty list shows all three
            // buttons.
            viewModel.loginConfigurationState.take(1).collect { type ->
                Timber.i("Login type configuration $type type:${type.loginTypes}")
                val loginTypes = type.loginTypes
                if (!loginTypes.contains(LoginConfiguration.LoginType.GOOGLE.name.lowercase()))
                    continueWithGoogle.visibility = View.GONE
                if (!loginTypes.contains(LoginConfiguration.LoginType.FACEBOOK.name.lowercase()))
                    continueWithFacebook.visibility = View.GONE
                if (!loginTypes.contains(LoginConfiguration.LoginType.PHONE.name.lowercase()))
                    btnContinueWithPhone.visibility = View.GONE
                if (loginTypes.isEmpty()) {
                    continueWithGoogle.visibility = View.VISIBLE
                    continueWithFacebook.visibility = View.VISIBLE
                    btnContinueWithPhone.visibility = View.VISIBLE
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { effect ->
                when (effect) {
                    // ShowProgress has no visible effect on this screen.
                    LoginUiEffect.ShowProgress -> Unit
                    LoginUiEffect.NavigateToNextFlow -> {
                        val intent = intentTo(this@OnBoardingActivity, Activities.FREO_PAY_UPSELL)
                            .apply {
                                putExtra("EXTRA_SOURCE", "SOURCE_SPLASH")
                            }
                        startActivity(intent)
                    }

                    is LoginUiEffect.ShowToastWithMessage -> {
                        showToast(effect.message)
                    }

                    LoginUiEffect.NavigateBack -> {
                        // Starts whatever intent the navigator builds from this activity's own
                        // launch intent, then finishes this activity so onboarding leaves the back
                        // stack.
                        startActivity(activityNavigator.resolveActivityTransitionIntent(this@OnBoardingActivity,intent))
                        finish()
                    }

                    is LoginUiEffect.NavigateToInputPhoneNumber -> {
                        // Both phone effects open VerifyMobileActivity with the same source and
                        // the same basic user info. Only EXTRA_REASON differs, separating phone
                        // input for an email signup from linking a phone.
                        val intent = Intent(this@OnBoardingActivity, VerifyMobileActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "EXTRA_SOURCE" to "SOURCE_SPLASH",
                                "EXTRA_REASON" to "REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP",
                                "EXTRA_BASIC_INFO" to effect.basicUserInfo
                            )
                        )
                        startActivity(intent)
                    }

                    is LoginUiEffect.NavigateToLinkPhoneNumber -> {
                        val intent =
                            Intent(this@OnBoardingActivity, VerifyMobileActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "EXTRA_SOURCE" to "SOURCE_SPLASH",
                                "EXTRA_REASON" to "REASON_MOBILE_LINKING",
                                "EXTRA_BASIC_INFO" to effect.basicUserInfo
                            )
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Opens the phone-linking screen directly, without going through the view model, tagged with
     * the splash source and the mobile auth reason.
     */
    fun openPhoneLinking() {
        val intent = intentTo(this, Activities.PHONE_LINKING)
            .apply {
                putExtras(
                    bundleOf(
                        "EXTRA_SOURCE" to "SOURCE_SPLASH",
                        "EXTRA_REASON" to "REASON_MOBILE_AUTH",

                    )

                )
            }
        startActivity(intent)
    }

    /**
     * The order matters: updateIndicators maps pager positions 1, 2 and 3 to the cash line, BNPL
     * and credit card indicators in this order.
     */
    fun buildProducts(): List<OnBoardingItem> {
        return listOf(
            OnBoardingItem(
                R.drawable.ic_onboarding_cash_line,
                getString(R.string.product_title_cash_line),
                getString(R.string.product_desc_cash_line)
            ),
            OnBoardingItem(
                R.drawable.ic_onboarding_bnpl,
                getString(R.string.product_title_buy_now_pay_later),
                getString(R.string.product_desc_buy_now_pay_later)
            ),
            OnBoardingItem(
                R.drawable.ic_onboarding_credit_card,
                getString(R.string.product_title_credit_card_onboarding),
                getString(R.string.product_desc_credit_card_onboarding)
            )
        )
    }

    /**
     * The loop, indicator and timer callback is registered before the initial jump to position 1,
     * so the callback already sees that jump.
     */
    fun setupPager(list: List<OnBoardingItem>) {
        val adapter = OnBoardingPagerAdapter(list)
        onBoardingPager.adapter = adapter
        onBoardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Jump from the edge pages back into the real range so the pager loops
                if (state == ViewPager2.SCROLL_STATE_IDLE ||
                    state == ViewPager2.SCROLL_STATE_DRAGGING
                ) {
                    // Position 0 jumps without animation to itemCount - 2, and the last position
                    // jumps to 1. For example, with 5 items, 0 goes to 3 and 4 goes to 1. Checking
                    // on DRAGGING as well as IDLE moves the user off an edge page as soon as a new
                    // swipe begins.
                    if (onBoardingPager.currentItem == 0) {
                        onBoardingPager.setCurrentItem(adapter.itemCount - 2, false)
                    } else if (onBoardingPager.currentItem == adapter.itemCount - 1) {
                        onBoardingPager.setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Cancelling before scheduling keeps at most one tick pending from this path.
                // Every selection, manual or automatic, restarts the 2000 ms countdown.
                updateIndicators(position)
                cancelAutoScroll()
                scheduleAutoScroll()
            }
        })
        onBoardingPager.setCurrentItem(1, false)
    }

    private fun updateIndicators(position: Int) {
        // Any position outside 1 to 3 leaves the indicators as they were.
        when (position) {
            1 -> {
                cashLineIndicator.isSelected = true
                bnplIndicator.isSelected = false
                creditCardLineIndicator.isSelected = false
            }

            2 -> {
                cashLineIndicator.isSelected = false
                bnplIndicator.isSelected = true
                creditCardLineIndicator.isSelected = false
            }

            3 -> {
                cashLineIndicator.isSelected = false
                bnplIndicator.isSelected = false
                creditCardLineIndicator.isSelected = true
            }
        }
    }


    fun scheduleAutoScroll() {
        // Posts without cancelling first, so two calls in a row without cancelAutoScroll queue two
        // ticks.
        handler.postDelayed(autoScrollTask, 2000)
    }

    fun cancelAutoScroll() {
        // Drops every pending post of autoScrollTask; if none is queued, nothing happens.
        handler.removeCallbacks(autoScrollTask)
    }

    private fun showToast(message: String) {
        Timber.i("show toast with message:$message")
        // Uses the short duration and this activity as the context.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
