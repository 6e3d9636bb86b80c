package com.belleria.onboarding

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.belleria.onboarding.login.receiver.OTPSmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SMS retriever's broadcast: the screen listening gets the first four digits of the message,
 * and the end of the wait.
 */
@RunWith(RobolectricTestRunner::class)
class OTPSmsRetrieverTest {

    private fun sms(status: Int, message: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theCodeOfTheSmsAndTheTimeoutReachTheListener() {
        // the app's component injects the receiver; here it has nothing to inject that this path uses
        val receiver = OTPSmsRetriever().apply { injected = true }
        val heard = mutableListOf<String>()
        receiver.setOtpReceiveListener(object : OTPSmsRetriever.OtpReceiveListener {
            override fun onOtpReceived(OTP: String) {
                heard += OTP
            }

            override fun onTimeout() {
                heard += "timeout"
            }
        })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        receiver.onReceive(context, sms(CommonStatusCodes.SUCCESS, "<#> 4821 is your OTP. Ref 123456 xYz"))
        receiver.onReceive(context, sms(CommonStatusCodes.SUCCESS, ""))
        receiver.onReceive(context, sms(CommonStatusCodes.TIMEOUT, null))
        assertEquals(listOf("4821", "timeout"), heard)
    }
}
