package com.belleria.onboarding

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.TokenGenerationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in with a mobile number, through the use cases as VerifyMobileViewModel runs them against
 * the backend stand-in: the OTP goes out, a wrong one is refused with the server's message, the
 * right one gives the token, and the next screen is the e-mail linking one.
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

        assertEquals(LoginFailure.UnknownFailure, stack.all { stack.sendOtpUseCase.sendOtpForAuthentication(phone) }.last())
        val otp = stack.server.lastOtp(phone)
        val wrong = if (otp == "0000") "1111" else "0000"

        assertEquals(
            TokenGenerationResult.TokenAccountLocked("The OTP is wrong or has expired"),
            stack.all { stack.verifyMobileUseCase.verifyOTPAndGetAccessToken(phone, wrong, WhatsAppOptInState.YES) }.last()
        )
        assertEquals(
            TokenGenerationResult.TokenCancelled,
            stack.all { stack.verifyMobileUseCase.verifyOTPAndGetAccessToken(phone, otp, WhatsAppOptInState.YES) }.last()
        )
        assertNotNull(stack.userManager.getOAuthToken()?.accessToken)

        // what the verification screen's collector does with the token
        runBlocking { stack.userManager.startSession(BasicUserInfo(emailId = phone, phone = phone, authType = AuthType.OTP)) }
        stack.all { stack.customerDataUseCase.fetchCustomerData() }
        val next = runBlocking { stack.activityNavigator.resolveActivityTransitionIntent(activity, null) }
        assertEquals("com.belleria.qualification.landing.QualLandingActivity", next.component?.className)
    }

    @Test
    fun aNumberTheServerRefusesComesBackAsItsValidationError() {
        val result = stack.all { stack.sendOtpUseCase.sendOtpForAuthentication("12345") }.last()
        assertEquals("INVALID_PHONE", (result as LoginFailure.ServerValidationFailed).error.error.errorCode)
    }
}
