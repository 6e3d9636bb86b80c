/*
 * Handles SMS Retriever broadcasts and pulls a four-digit code out of the received message. A code
 * goes to the registered OtpReceiveListener if there is one. Otherwise the receiver checks the
 * account itself and verifies the code in the background through the injected use case. A timeout
 * reaches only a registered listener. Background work runs on the main dispatcher under a
 * supervisor job, and any uncaught error there is logged.
 */
package com.belleria.onboarding.login.receiver

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class OTPSmsRetriever : BaseOtpReceiver() {
    /**
     * This is null until setOtpReceiveListener is called, and it decides between handing the code
     * to the UI and verifying it in the background.
     */
    private var otpReceiveListener: OtpReceiveListener? = null
    private val exceptionHandler = OTPExceptionHandler()
    /**
     * SupervisorJob keeps one failed verification from cancelling the scope for later launches,
     * and exceptionHandler logs what escapes.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main +
                exceptionHandler)

    fun setOtpReceiveListener(otpReceiveListener: OtpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The parent runs first, before verifyOTPUseCase is used below.
        super.onReceive(context, intent)
        Timber.i("OTP SMS:onReceive:")
        if (intent != null) {
            Timber.i("OTP SMS:action:${intent.action}")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    // The SMS Retriever API puts a Status under EXTRA_STATUS, and its status code
                    // selects success, timeout or other.
                    val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                    Timber.i("OTP SMS:status:$status")
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get SMS message contents
                            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                                ?: return
                            // An absent or empty message ends the handling, so neither the
                            // listener nor verifyOTP is called.
                            if (message.isEmpty()) return
                            // Extract the four-digit one-time code from the message.
                            val pattern = Pattern.compile("\\d{4}")
                            val matcher = pattern.matcher(message)
                            // The first run of four digits wins: "code 12345" gives "1234". With
                            // no such run the result is "", and verifyOTP then skips that empty
                            // code.
                            val verificationCode = if (matcher.find()) matcher.group(0) else ""
                            Timber.i("OTP SMS::verificationCode retrieved")
                            Timber.d("otpReceiveListener:$otpReceiveListener")
                            if (otpReceiveListener != null) {
                                otpReceiveListener?.onOtpReceived(verificationCode)
                            } else {
                                verifyOTP(verificationCode)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            // Waiting for SMS timed out
                            Timber.i("OTP SMS::timeout case")
                            Timber.d("otpReceiveListener:$otpReceiveListener")
                            // Without a listener a timeout is only logged.
                            otpReceiveListener?.onTimeout();
                        }
                        else -> {
                            Timber.d("OTP SMS::else case");
                        }
                    }
                }
            }
        }
    }

    interface OtpReceiveListener {
        fun onOtpReceived(otp: String)
        fun onTimeout();
    }

    /**
     * The steps run in order, and each early return stops the flow. A null linking status stops
     * it, and so does a phone that is already verified. Otherwise the customer phone is fetched,
     * and the OTP is sent only when both the phone and the OTP are non-empty.
     */
    fun verifyOTP(otp: String?) {
        coroutineScope.launch {
            val emailPhoneLinkingStatus = verifyOTPUseCase.getEmailPhoneLinkingStatus()
            if (emailPhoneLinkingStatus == null) return@launch
            val phoneVerified = emailPhoneLinkingStatus.phoneVerified
            Timber.i("OTPSmsRetriever|verifyOTP phoneVerified:" + phoneVerified)
            if (phoneVerified) return@launch
            val phone = verifyOTPUseCase.getCustomerPhone()
            Timber.i("OTPSmsRetriever|verifyOTP phone:$phone")
            if (phone != null && phone.isNotEmpty() && otp != null && otp.isNotEmpty()) {
                verifyOTPUseCase.verifyOTPInBackground(phone, otp)
            }
        }
    }

    /**
     * Used as a context element of coroutineScope, it logs uncaught exceptions as warnings and
     * swallows them.
     */
    class OTPExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w("OTPSmsRetriever:Caught Globally  $exception")

        }
    }
}
