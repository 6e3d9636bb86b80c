package com.belleria.onboarding.login.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.R
import com.belleria.onboarding.login.analytics.PhoneInputAnalytics
import com.belleria.onboarding.login.domain.mobile.MobileUiEvent
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import com.belleria.repository.picasso.PicassoUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The mobile number entry of VerifyMobileActivity: the number (prefilled from the customer data
 * when one is known), the WhatsApp choice, and the button that sends the OTP. A customer who signed
 * in with Google or Facebook sees the account's photo and name.
 */
@AndroidEntryPoint
class OTPRequestFragment : BaseOTPRequestFragment() {

    @Inject
    lateinit var picassoUseCase: PicassoUseCase

    @Inject
    lateinit var analytics: PhoneInputAnalytics

    private val viewModel: VerifyMobileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_otp_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackView()
        val reason = arguments?.getString("EXTRA_REASON").takeUnless { it.isNullOrEmpty() } ?: "REASON_MOBILE_LINKING"
        val basicUserInfo: BasicUserInfo? = arguments?.getParcelable("EXTRA_BASIC_INFO")

        val phoneInput = view.findViewById<EditText>(R.id.et_mobile_number)
        val whatsAppOptIn = view.findViewById<CheckBox>(R.id.cb_whatsapp_opt_in)
        val getOtp = view.findViewById<Button>(R.id.btn_get_otp)
        val progress = view.findViewById<ProgressBar>(R.id.progress_bar)

        basicUserInfo?.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            picassoUseCase.load(view.findViewById<ImageView>(R.id.iv_profile_photo), it)
        }
        basicUserInfo?.name?.takeIf { it.isNotEmpty() }?.let {
            view.findViewById<TextView>(R.id.tv_greeting).text = getString(R.string.greeting_with_name, it)
        }
        view.findViewById<TextView>(R.id.tv_terms).setOnClickListener {
            viewModel.setEvent(MobileUiEvent.OnWebLinksClicked(getString(R.string.terms_and_conditions_url)))
        }

        getOtp.isEnabled = false
        phoneInput.doAfterTextChanged { getOtp.isEnabled = it?.length == PHONE_NUMBER_LENGTH }
        getOtp.setOnClickListener {
            analytics.trackGetOtp()
            progress.isVisible = true
            getOtp.isEnabled = false
            viewModel.setEvent(
                MobileUiEvent.SendOtpToPhoneNumber(
                    phoneInput.text.toString(),
                    if (whatsAppOptIn.isChecked) WhatsAppOptInState.YES else WhatsAppOptInState.NO,
                    reason
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.phoneNumberFlow.collect { phone ->
                if (!phone.isNullOrEmpty() && phoneInput.text.isNullOrEmpty()) phoneInput.setText(phone)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                // The button comes back once the send is answered, whatever the answer.
                when (state.uiState) {
                    MobileUiState.Loading, MobileUiState.ClearErrorState -> Unit
                    else -> {
                        progress.isVisible = false
                        getOtp.isEnabled = phoneInput.text?.length == PHONE_NUMBER_LENGTH
                    }
                }
            }
        }
        viewModel.checkForAvailablePhone()
    }

    companion object {
        const val PHONE_NUMBER_LENGTH = 10
    }
}
