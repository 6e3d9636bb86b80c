package com.belleria.onboarding.login.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.onboarding.R
import com.belleria.onboarding.login.analytics.OtpAnalytics
import com.belleria.onboarding.login.domain.mobile.MobileUiEvent
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The OTP entry of VerifyMobileActivity, over the number entry: the code is typed, or filled in and
 * verified as soon as the SMS retriever reads it. The OTP can be sent again, or the number edited.
 */
@AndroidEntryPoint
class OTPVerifyFragment : BaseOTPVerifyFragment() {

    @Inject
    lateinit var analytics: OtpAnalytics

    private val viewModel: VerifyMobileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_otp_verify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackView()
        val phoneNumber = arguments?.getString("EXTRA_PHONE_NUMBER") ?: ""
        val reason = arguments?.getString("EXTRA_REASON").takeUnless { it.isNullOrEmpty() } ?: "REASON_MOBILE_LINKING"

        val otpInput = view.findViewById<EditText>(R.id.et_otp)
        val verify = view.findViewById<Button>(R.id.btn_verify_otp)
        val error = view.findViewById<TextView>(R.id.tv_otp_error)
        val progress = view.findViewById<ProgressBar>(R.id.progress_bar)
        view.findViewById<TextView>(R.id.tv_otp_sent_to).text = getString(R.string.otp_sent_to, phoneNumber)

        fun verifyOtp(otp: String) {
            analytics.trackVerifyOtp()
            error.isVisible = false
            progress.isVisible = true
            verify.isEnabled = false
            viewModel.setEvent(MobileUiEvent.VerifyOtpSentToPhoneNumber(phoneNumber, otp, reason))
        }

        verify.isEnabled = false
        otpInput.doAfterTextChanged { verify.isEnabled = it?.length == OTP_LENGTH }
        verify.setOnClickListener { verifyOtp(otpInput.text.toString()) }
        view.findViewById<TextView>(R.id.tv_resend_otp).setOnClickListener {
            analytics.trackResendOtp()
            viewModel.setEvent(MobileUiEvent.NoArgMobileUiEvent)
        }
        view.findViewById<TextView>(R.id.tv_edit_mobile).setOnClickListener {
            analytics.trackEditMobile()
            parentFragmentManager.popBackStack()
        }

        viewModel.receivedOtp.observe(viewLifecycleOwner) { otp ->
            if (otp.length == OTP_LENGTH) {
                otpInput.setText(otp)
                verifyOtp(otp)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                val message = when (val uiState = state.uiState) {
                    is MobileUiState.FailedToVerifySentOtp -> uiState.message.ifEmpty { getString(R.string.error_wrong_otp) }
                    is MobileUiState.FailedToVerifyLockedAccount -> uiState.message
                    MobileUiState.Verified -> getString(R.string.otp_sent_again)
                    else -> null
                }
                if (message != null || state.uiState is MobileUiState.HandleServerValidationError) {
                    progress.isVisible = false
                    verify.isEnabled = otpInput.text?.length == OTP_LENGTH
                }
                if (message != null) {
                    error.text = message
                    error.isVisible = true
                }
            }
        }
    }

    companion object {
        const val OTP_LENGTH = 4
    }
}
