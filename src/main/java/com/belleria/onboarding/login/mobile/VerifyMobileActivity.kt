/*
 * Runs a phone-number verification screen. It reads reason, source and basic user info from the
 * launching intent, passes them to VerifyMobileViewModel, and shows OTPRequestFragment. Two
 * coroutines collect the view model's uiState and effect streams and turn them into fragment
 * transactions, toasts, activity launches and activity results. When OTP entry is requested,
 * OTPVerifyFragment is stacked on top, and codes caught by the SMS receiver are forwarded to the
 * view model. The OTPSmsRetriever receiver is registered on every resume and released on stop,
 * while the SMS Retriever client is started from onCreate.
 */
package com.belleria.onboarding.login.mobile

import android.content.IntentFilter
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.R
import com.belleria.onboarding.login.ActivityNavigator
import com.belleria.onboarding.login.domain.mobile.MobileLoginEffect
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import com.belleria.onboarding.login.receiver.OTPSmsRetriever
import com.belleria.repository.base.apifailure.ServerValidationCode
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo
import com.belleria.supplements.keyboard.FluidContentResizer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class VerifyMobileActivity : BaseVerifyMobileActivity() {

    /**
     * Activity-scoped view model; getViewModelInstance just returns this delegate, so every call
     * shares one instance.
     */
    private val viewModelDelegate by viewModels<VerifyMobileViewModel>()
    /**
     * After onCreate this is never null or empty. It is compared with "REASON_TO_UPDATE_MOBILE" on
     * OtpVerified, passed to both fragments, and resent through requestOtpForPhone on back.
     */
    var reason: String? = ""
    /**
     * Only "SOURCE_PLUGIN" changes behaviour: on PhoneNumberUpdated it skips putting the phone
     * number into the result intent.
     */
    var source: String? = ""
    private var basicUserInfo: BasicUserInfo? = null

    @Inject
    lateinit var otpSmsRetriever: OTPSmsRetriever

    /**
     * Attached to otpSmsRetriever when the ShowOtpEntry state arrives. A received code goes to
     * setReceivedOTP, and a timeout is only logged.
     */
    private val otpCallback = object : OTPSmsRetriever.OtpReceiveListener {

        override fun onTimeout() {
            Timber.i("onOTPTimeOut")
        }

        override fun onOtpReceived(OTP: String) {
            Timber.i("onOTPReceived OTP")
            getViewModelInstance().setReceivedOTP(OTP)
        }
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator


    /**
     * readIntentExtras runs before the default below, so the view model gets the raw reason from
     * setFlowReason. Only this activity and its fragments see "REASON_MOBILE_LINKING" when the
     * extra is empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_mobile)
        FluidContentResizer.listen(this)
        readIntentExtras()

        Timber.d("reason to mobile entry:%s", reason)
        //ensure to set field according to default
        if (reason.isNullOrEmpty()) {
            reason = "REASON_MOBILE_LINKING"
        }

        fragmentContainer = findViewById(R.id.fragment_container)

        openMobileEntryFragment()

        initObservers()

        // Started on each creation of the activity. The receiver that catches the resulting
        // broadcast is registered separately in onResume.
        startSmsRetriever()
    }


    private fun initObservers() {
        // launchWhenStarted suspends the collection while the activity is below STARTED, so no
        // fragment transaction or activity launch runs while it is stopped.
        lifecycleScope.launchWhenStarted {
            getViewModelInstance().uiState.collect { state ->
                val uiState = state.uiState
                Timber.d("State:%s", uiState)

                when {
                    uiState == MobileUiState.Idle -> {

                    }
                    uiState == MobileUiState.Loading -> {

                    }
                    // The listener is set before the fragment is added, so a code arriving while
                    // the OTP screen opens still reaches the view model.
                    uiState is MobileUiState.ShowOtpEntry -> {
                        otpSmsRetriever.setOtpReceiveListener(otpCallback)
                        addOtpFragment(uiState.phoneNumber)
                    }

                    uiState == MobileUiState.NavigateToNextFlow -> {
                        navigateToNextFlow()
                    }

                    // With reason "REASON_TO_UPDATE_MOBILE", this state does nothing here and the
                    // activity stays open.
                    uiState == MobileUiState.OtpVerified -> {
                        if (reason != "REASON_TO_UPDATE_MOBILE")
                            navigateToNextFlow()
                    }

                    // Fixed extras mark the email screen as opened from splash for email linking.
                    // finish keeps back navigation from returning to this screen.
                    uiState == MobileUiState.EmailLinkingRequired -> {
                        val emailLinkingIntent = intentTo(this@VerifyMobileActivity, Activities.EMAIL_LINKING)

                        emailLinkingIntent.putExtras(
                            bundleOf(
                                "EXTRA_SOURCE" to "SOURCE_SPLASH",
                                "EXTRA_REASON" to "REASON_TO_LINK_EMAIL"
                            )
                        )
                        startActivity(emailLinkingIntent)
                        finish()
                    }
                    // For each error code, a non-empty server message wins, and otherwise a
                    // code-specific string is used. For example, INVALID_PHONE_NUMBER with a null
                    // message shows error_invalid_new_user_phone, while an unlisted code with
                    // message "X" shows "X".
                    uiState is MobileUiState.HandleServerValidationError -> {
                        val error = uiState.serverValidationError.error

                        when (error.errorCode) {
                            ServerValidationCode.INVALID_PHONE_NUMBER.name -> {
                                val msg = if (error.message.isNullOrEmpty())
                                    getString(R.string.error_invalid_new_user_phone)
                                else error.message
                                showToastMessage(msg)
                            }

                            ServerValidationCode.CUSTOMER_EMAIL_ALREADY_EXISTS_WITH_DIFF_MOBILE.name -> {
                                val msg = if (error.message.isNullOrEmpty())
                                    getString(R.string.error_email_linked_to_diff_phone)
                                else error.message
                                showToastMessage(msg)
                            }
                            else -> {
                                val msg = if (error.message.isNullOrEmpty())
                                    getString(R.string.error_generic_message)
                                else error.message
                                showToastMessage(msg)
                            }
                        }
                    }

                    // An OTP request with reason "REASON_LOGIN_BLOCKED" is sent before the upsell
                    // screen opens and this activity finishes.
                    uiState == MobileUiState.LoginBlocked -> {
                        val freoPayUpsellIntent =
                            intentTo(this@VerifyMobileActivity, Activities.FREO_PAY_UPSELL)
                        freoPayUpsellIntent.putExtra(
                            "EXTRA_SOURCE",
                            "SOURCE_SPLASH"
                        )
                        getViewModelInstance().requestOtpForPhone("REASON_LOGIN_BLOCKED")
                        startActivity(freoPayUpsellIntent)
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }

        // One-off effects are collected on their own coroutine, so they are handled independently
        // of the latest uiState.
        lifecycleScope.launchWhenStarted {
            getViewModelInstance().effect.collect { effect ->
                when (effect) {
                    is MobileLoginEffect.SendOtpFailure -> {
                        showToastMessage(effect.message)
                    }

                    is MobileLoginEffect.OpenWebLink -> {
                        val intent = intentTo(this@VerifyMobileActivity, Activities.WEB_LINKS)
                        intent.putExtra("url", effect.url)
                        startActivity(intent)
                    }

                    is MobileLoginEffect.PhoneNumberUpdated -> {
                        // Both branches return RESULT_OK with this activity's own launching
                        // intent. Only a non-plugin caller gets EXTRA_PHONE_NUMBER added to it.
                        if (source == "SOURCE_PLUGIN") {
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            intent.putExtra("EXTRA_PHONE_NUMBER", effect.phoneNumber)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun getViewModelInstance() = viewModelDelegate

    /**
     * The next screen is resolved from this activity's launching intent. finish removes the
     * verification screen from the task.
     */
    private suspend fun navigateToNextFlow() {
        val checkKycIntent = activityNavigator.resolveActivityTransitionIntent(this, intent)
        startActivity(checkKycIntent)
        finish()
    }

    lateinit var fragmentContainer: FrameLayout

    /**
     * With no extras, reason and source stay "" and basicUserInfo stays null, and setFlowReason is
     * not called at all.
     */
    private fun readIntentExtras() {
        intent.extras?.let { data ->
            reason = data.getString("EXTRA_REASON", "")
            source = data.getString("EXTRA_SOURCE", "")
            basicUserInfo = data.getParcelable("EXTRA_BASIC_INFO")

            getViewModelInstance().setFlowReason(source, reason, basicUserInfo)
        }
    }

    /**
     * Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasts whose sender holds that
     * permission.
     */
    private fun registerOtpReceiver() {
        Timber.i("registerOTPSMSBroadCastReceiver:${otpSmsRetriever}")
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        this@VerifyMobileActivity.registerReceiver(
            otpSmsRetriever,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * for example on the first onResume. It is caught and only logged, so the call is safe to
     * repeat.
     */
    private fun unregisterOtpReceiver() {
        Timber.i("unRegisterOTPSMSBroadCastReceiver")
        try {
            this@VerifyMobileActivity.unregisterReceiver(this.otpSmsRetriever)

        } catch (e: IllegalArgumentException) {
            Timber.i("unRegisterOTPSMSBroadCastReceiver IllegalArgumentException")
        }
    }

    /**
     * replace empties the container first, and the transaction is not added to the back stack, so
     * back from this fragment leaves the activity.
     */
    private fun openMobileEntryFragment() {
        supportFragmentManager.commit {
            val fragmentArgs = Bundle()
            fragmentArgs.putString("EXTRA_SOURCE", source)
            fragmentArgs.putString("EXTRA_REASON", reason)
            fragmentArgs.putParcelable("EXTRA_BASIC_INFO", basicUserInfo)

            replace<OTPRequestFragment>(R.id.fragment_container, args = fragmentArgs)
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * add stacks the OTP screen over the request fragment and records it on the back stack, so
     * back pops to the request screen.
     */
    private fun addOtpFragment(phoneNumber: String) {
        supportFragmentManager.commit {
            val args = Bundle()

            args.putString("EXTRA_REASON", reason)
            args.putString("EXTRA_PHONE_NUMBER", phoneNumber)
            args.putParcelable("EXTRA_BASIC_INFO", basicUserInfo)

            add<OTPVerifyFragment>(R.id.fragment_container, args = args)
            addToBackStack(OTPVerifyFragment::class.java.simpleName)
        }
    }


    /**
     * When the last fragment is not OTPVerifyFragment, an OTP request with the current reason is
     * sent before the default back handling. With OTPVerifyFragment on top, back only pops it.
     * Classes are compared by simple name.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val lastFragment: Fragment? = fragments.lastOrNull()
        Timber.d("LastFragment:${lastFragment}")
        if (lastFragment != null) {
            if (lastFragment::class.java.simpleName != OTPVerifyFragment::class.java.simpleName)
                getViewModelInstance().requestOtpForPhone(reason)
        }
        super.onBackPressed()
    }

    /**
     * Both listeners only log, so a failed start leaves the flow waiting for manual code entry.
     */
    private fun startSmsRetriever() {
        Timber.d("startSMSRetrieverClient")
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        val task: Task<Void> = client.startSmsRetriever();
        task.addOnSuccessListener {
            // API successfully started
            Timber.d("startSMSRetrieverClient:addOnSuccessListener")

        }

        task.addOnFailureListener {
            // Fail to start API
            Timber.d("startSMSRetrieverClient:addOnFailureListener")

        }


    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onResume, so no broadcasts are received while the
        // activity is stopped.
        unregisterOtpReceiver()
    }

    override fun onResume() {
        // Releasing first keeps a resume without an intervening stop from registering the same
        // receiver twice.
        super.onResume()
        // Registration happens on every resume after any earlier registration is released, and
        // the receiver is released in onStop.
        unregisterOtpReceiver()
        registerOtpReceiver()
    }
}
