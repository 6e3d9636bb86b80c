package com.belleria.onboarding

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.mobile.MobileUiEvent
import com.belleria.onboarding.login.domain.mobile.MobileUiState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in with a mobile number, through VerifyMobileViewModel as its screen wires it, against the
 * backend stand-in: the OTP goes out, a wrong one is refused with the server's message, the right
 * one gives the token and the session, and the next step is linking an e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class MobileSignInTest {

    private val stack = SignInStack()
    private val phone = "9876543210"

    @After
    fun stop() = stack.close()

    @Test
    fun theOtpSentToTheNumberSignsTheCustomerIn() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get()
        val before = runBlocking { stack.activityNavigator.resolveActivityTransitionIntent(activity, null) }
        assertEquals("com.belleria.onboarding.login.OnBoardingActivity", before.component?.className)

        // what OTPRequestFragment and OTPVerifyFragment hand the screen's view model
        val viewModel = stack.verifyMobileViewModel()
        viewModel.setEvent(MobileUiEvent.SendOtpToPhoneNumber(phone, WhatsAppOptInState.YES, "REASON_MOBILE_AUTH"))
        assertEquals(phone, stack.await { viewModel.currentState.uiState as? MobileUiState.ShowOtpEntry }.phoneNumber)
        val otp = stack.server.lastOtp(phone)
        val wrong = if (otp == "0000") "1111" else "0000"

        viewModel.setEvent(MobileUiEvent.VerifyOtpSentToPhoneNumber(phone, wrong, "REASON_MOBILE_AUTH"))
        val refused = stack.await { viewModel.currentState.uiState as? MobileUiState.FailedToVerifyLockedAccount }
        assertEquals("The OTP is wrong or has expired", refused.message)

        viewModel.setEvent(MobileUiEvent.VerifyOtpSentToPhoneNumber(phone, otp, "REASON_MOBILE_AUTH"))
        // a new customer signed in with a number is asked to link an e-mail next
        stack.await { viewModel.currentState.uiState.takeIf { it == MobileUiState.EmailLinkingRequired } }
        assertNotNull(stack.userManager.getOAuthToken()?.accessToken)
        assertEquals(phone, stack.userManager.userInfo.phone)
        assertEquals(listOf("smsConfig", "bigCookie"), stack.synced)

        val next = runBlocking { stack.activityNavigator.resolveActivityTransitionIntent(activity, null) }
        assertEquals("com.belleria.qualification.landing.QualLandingActivity", next.component?.className)
    }

    @Test
    fun aNumberTheServerRefusesComesBackAsItsValidationError() {
        val result = stack.all { stack.sendOtpUseCase.sendOtpForAuthentication("12345") }.last()
        assertEquals("INVALID_PHONE", (result as LoginFailure.ServerValidationFailed).error.error.errorCode)
    }
}
