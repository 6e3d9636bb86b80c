package com.belleria.onboarding

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.login.domain.EmailLinkResult
import com.belleria.onboarding.login.domain.LoginResult
import com.belleria.repository.oauth.AuthApiState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Google or Facebook sign-in and e-mail linking, through the use cases as the onboarding and
 * link-email view models run them against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    private val stack = SignInStack()

    @After
    fun stop() = stack.close()

    @Test
    fun aNewGoogleAccountIsSignedInAndAskedToLinkAMobileNumber() {
        val email = "asha@example.com"
        assertEquals(
            AuthApiState.TokenGenerated,
            stack.all { stack.authUseCase.getOAuthAccessToken(AuthType.GMAIL, email, "google-token") }.last()
        )
        runBlocking { stack.userManager.startSession(BasicUserInfo(email, "", email, AuthType.GMAIL)) }
        assertEquals(LoginResult.Proceed, stack.all { stack.onBoardingUseCase.fetchCustomerData() }.last())
    }

    private fun signInWithOtp(phone: String) {
        stack.all { stack.sendOtpUseCase.sendOtpForAuthentication(phone) }
        stack.all { stack.verifyMobileUseCase.verifyOTPAndGetAccessToken(phone, stack.server.lastOtp(phone), WhatsAppOptInState.NO) }
    }

    @Test
    fun theEmailIsLinkedUnlessAnotherAccountHoldsIt() {
        signInWithOtp("9123456780")
        assertEquals(
            EmailLinkResult.EmailLinkedToCustomer(AuthType.GMAIL),
            stack.all { stack.linkEmailUseCase.updateEmail(AuthType.GMAIL, "ravi@example.com", "google-token") }.last()
        )
        assertEquals(LoginResult.RedirectToAppFlow, stack.all { stack.linkEmailUseCase.fetchCustomerData() }.last())

        runBlocking { stack.userManager.closeSession() }
        signInWithOtp("9123456781")
        assertEquals(
            EmailLinkResult.EmailAlreadyExist("This e-mail is linked to another account"),
            stack.all { stack.linkEmailUseCase.updateEmail(AuthType.FACEBOOK, "ravi@example.com", "fb-token") }.last()
        )
    }
}
