/*
 * Runs a two-step phone number change inside one dialog. A ViewFlipper first shows a phone entry
 * page, then switches to an OTP entry page once the server reports the code as sent. Both steps
 * share the Proceed button, and mOtpSent decides what it does: before the flag is set it requests
 * a code through OtpService, and afterwards it submits phone and OTP through
 * CustomerUpdateService. Text watchers enable the button at 10 phone characters or 4 OTP
 * characters, and a clickable span in the resend text requests a fresh code. A successful update
 * is reported to the ProfileUpdateListener, which must be supplied through setListener beforehand.
 */
package com.zalridex.belleria.app.features.setting

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.CustomerUpdateService
import com.zalridex.belleria.app.api.service.legacy.OtpService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.model.PhoneOtp
import com.zalridex.belleria.app.libs.base.model.qual.Customer
import com.zalridex.belleria.app.utils.ViewUtils

class PhoneUpdateDialogFragment : DialogFragment() {


    private var mBtnCancel: TextView? = null
    private var mBtnProceed: Button? = null
    private var mCodeSentDesc: TextView? = null
    private var mOtpTitle: TextView? = null
    private var mResendTxt: TextView? = null
    private var mOtp: TextView? = null
    /**
     * Built once in onCreate and reused. Its clickable tail calls generateOtp again, and it only
     * goes on screen after the first Proceed click.
     */
    private var mResendSpannableStringBuilder: SpannableStringBuilder? = null
    private var mLoadingProgress: ProgressDialog? = null
    private var mOtpService: OtpService? = null
    /**
     * Switches Proceed from generating a code to verifying one. It is set only when a generate
     * response reports OTP_STATUS_SENT and is never cleared, so later resends go through the
     * resend link.
     */
    private var mOtpSent = false
    private var mDialogTxt: TextView? = null
    private var mTitleTxt: TextView? = null
    private var mNewPhn: TextView? = null
    private var mViewFlipper: ViewFlipper? = null
    /**
     * Because it is lateinit, setListener must be called before verifyOtp succeeds, or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mProfileUpdateListener: ProfileUpdateListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mResendSpannableStringBuilder = SpannableStringBuilder(getString(R.string.otp_not_received))
        // The span covers the last N characters, where N is the length of resend_code_substring,
        // so that substring is expected to end otp_not_received. For example, a 30-character text
        // with a 6-character substring makes indexes 24 to 29 clickable, since the end index 30 is
        // exclusive.
        mResendSpannableStringBuilder!!.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                generateOtp()
            }

        }, mResendSpannableStringBuilder!!.length - getString(R.string.resend_code_substring)
                .length, mResendSpannableStringBuilder!!.length, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_update_details, container, false)
        mDialogTxt = view.findViewById(R.id.mt_dialog_txt)
        mViewFlipper = view.findViewById(R.id.view_flipper)
        mTitleTxt = view.findViewById(R.id.mt_dialog_txt)
        mNewPhn = view.findViewById(R.id.edt_phone)
        mCodeSentDesc = view.findViewById(R.id.code_sent_desc)
        mOtpTitle = view.findViewById(R.id.otp_sent_txt)
        mOtp = view.findViewById(R.id.otp_txt)
        mResendTxt = view.findViewById(R.id.resend_text)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnProceed = view.findViewById(R.id.btn_continue)
        mLoadingProgress = ProgressDialog(activity)
        mLoadingProgress!!.setMessage(getString(R.string.sending_otp))
        // Without LinkMovementMethod, the ClickableSpan set in onCreate would not receive taps.
        mResendTxt?.movementMethod = LinkMovementMethod.getInstance()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, which leaves Cancel as the user's
        // way out.
        dialog?.setCancelable(false)
        mOtp?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Proceed is enabled as soon as exactly four characters are present. generateOtp
                // disables it after a code is sent, so this watcher is what unlocks the verify
                // step.
                if (mOtp != null && mOtp!!.text != null && mOtp!!.text.toString().length == 4) {
                    mBtnProceed?.isEnabled = true
                }
            }
        })

        mNewPhn?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Ten characters is the length at which the new number enables Proceed on the
                // first page.
                if (mNewPhn != null && mNewPhn!!.text != null && mNewPhn!!.text.toString().length == 10) {
                    mBtnProceed?.isEnabled = true
                }
            }
        })
        mOtpService = OtpService(activity)

        mBtnCancel?.setOnClickListener { dialog?.dismiss() }

        mBtnProceed?.setOnClickListener {
            if (mOtpSent) {
                verifyOtp()
            } else {
                // The resend text is attached only on the first Proceed click, before any code has
                // been requested.
                mResendTxt?.setText(mResendSpannableStringBuilder, TextView.BufferType.SPANNABLE)
                generateOtp()
            }
        }

    }

    private fun generateOtp() {
        mLoadingProgress?.show()
        // The resend link is hidden while a request runs. Every failure path shows it again, while
        // a successful send brings it back only after the delay set below.
        mResendTxt?.visibility = View.INVISIBLE
        //API CALL-------
        mOtpService?.generateOtp(true, mNewPhn?.text.toString(), "PHONE_CHANGE", object : DomainCallback {


            override fun onSuccess(model: DomainModel?) {

                if (!isAdded) return
                mLoadingProgress?.dismiss()
                mBtnProceed?.isEnabled = false
                // A response that is not a PhoneOtp, or whose status is not SENT, falls through to
                // the generic error toast after this block.
                if (WebServiceResponse.assertResponse(model, PhoneOtp::class.java)) {
                    val phoneOtp = model as PhoneOtp?

                    if (OTP_STATUS_SENT == phoneOtp!!.status) {
                        mOtpSent = true
                        mViewFlipper?.displayedChild = OTP_VERIFY_VIEW
                        mDialogTxt?.setText(R.string.otp_verification)
                        // This masks every character that still has at least four characters after
                        // it. For example, 1234567890 becomes ******7890.
                        val updatedPhoneTxt = mNewPhn?.text.toString().replace(".(?=.{4})".toRegex(), "*")
                        mOtpTitle?.text = getString(R.string.otp_sent_message, updatedPhoneTxt)
                        val handler = Handler()
                        // 30000 ms keeps the resend link hidden for 30 seconds after a code is
                        // sent.
                        handler.postDelayed({ mResendTxt?.visibility = View.VISIBLE }, 30000)
                        mBtnProceed?.setText(R.string.confirm)
                        // Returning here skips the error toast below, which only runs for rejected
                        // responses.
                        return
                    }
                }
                ViewUtils.showInfoToast(context, getString(R.string.otp_generating_error))
                mResendTxt?.visibility = View.VISIBLE
            }

            override fun onFailure(errors: DomainErrors) {

                if (!isAdded) return
                mLoadingProgress?.dismiss()
                val errormessage = WebServiceResponse.getErrorMessage(context, errors, R.string.otp_generating_error)
                ViewUtils.showInfoToast(context, errormessage)
                mResendTxt?.visibility = View.VISIBLE

                // When the server reports this code, the dialog closes after the toast instead of
                // letting the user retry.
                if (WebServiceResponse.isServerErrorCode(errors, "REQUEST_PROCESSED_PHONE_CHANGE")) {
                    dialog?.dismiss()
                }
            }

        })
    }


    private fun verifyOtp() {

        val customer = Customer()
        customer.authType = "OTP"
        customer.phone = mNewPhn?.text.toString()
        // The new phone and the typed OTP are read straight from the text views, with no length
        // check at this point.
        customer.otp = mOtp?.text.toString()
        CustomerUpdateService(activity).updateCustomer(customer, object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                // This path shows no loader, and the fragment does not dismiss itself on success;
                // that is left to the listener.
                this@PhoneUpdateDialogFragment.mProfileUpdateListener.updateSuccessful()
            }

            override fun onFailure(errors: DomainErrors?) {
                if (!isAdded) return
                val erromessage = WebServiceResponse.getErrorMessage(activity, errors, R.string.unable_to_update)
                ViewUtils.showInfoToast(context, erromessage)
            }
        })

    }
    

    fun setListener(listener: ProfileUpdateListener) {
        mProfileUpdateListener = listener
    }

    /**
     * The host implements this to learn that a profile change has completed.
     * EmailUpdateDialogFragment uses the same interface.
     */
    interface ProfileUpdateListener {
        fun updateSuccessful()
    }

    companion object {

        private const val OTP_GENERATE_VIEW = 0
        private const val OTP_VERIFY_VIEW = 1
        private const val OTP_STATUS_SENT = "SENT"

        @JvmStatic
        fun newInstance() = PhoneUpdateDialogFragment().apply {

        }
    }
}
