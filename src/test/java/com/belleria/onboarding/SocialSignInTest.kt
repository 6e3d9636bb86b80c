package com.belleria.onboarding

import android.app.Activity
import android.view.View
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.login.OnBoardingActivity
import com.belleria.onboarding.login.domain.LoginResult
import com.belleria.onboarding.login.domain.LoginUiEffect
import com.belleria.onboarding.login.domain.LoginUiEvent
import com.belleria.repository.oauth.AuthApiState
import com.facebook.FacebookActivity
import com.zalridex.belleria.app.SignedIn
import com.zalridex.belleria.app.application.BelleRiaApplication
import com.zalridex.belleria.app.application.FreshProcess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Google or Facebook sign-in (through the use cases as OnBoardingViewModel runs them) and e-mail
 * linking (through LinkEmailViewModel) against the backend stand-in; the onboarding screen's
 * "continue with facebook", which opens Facebook's login.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    private val stack = SignInStack()

    @After
    fun stop() {
        stack.close()
        // the screen's BelleRiaApplication installs the default EventBus once a process
        FreshProcess.forgetDefaultEventBus()
    }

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

    @Test
    @Config(application = BelleRiaApplication::class)
    fun continueWithFacebookOpensFacebooksLogin() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        onBoarding.findViewById<View>(R.id.btn_continue_with_facebook).performClick()
        val login = SignedIn.started(onBoarding, FacebookActivity::class.java)
        assertEquals(login.intent, shadowOf(onBoarding).nextStartedActivity)
        // the customer cancels Facebook's login (its servers are not here): still on onboarding
        shadowOf(onBoarding).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(onBoarding).nextStartedActivity)
        assertFalse(onBoarding.isFinishing)
    }

    @Test
    fun theEmailIsLinkedUnlessAnotherAccountHoldsIt() {
        // what LinkEmailActivity hands its view model once Google or Facebook gave the address
        stack.signIn("9123456780")
        val viewModel = stack.linkEmailViewModel()
        val effects = stack.effects(viewModel.effect)
        viewModel.setEvent(LoginUiEvent.ContinueWithGoogle("ravi@example.com", "google-token", null, null, null, null, null))
        assertEquals(LoginUiEffect.NavigateBack, stack.await { synchronized(effects) { effects.firstOrNull() } })
        assertEquals("ravi@example.com", stack.userManager.userInfo.emailId)

        runBlocking { stack.userManager.closeSession() }
        stack.signIn("9123456781")
        val other = stack.linkEmailViewModel()
        val refused = stack.effects(other.effect)
        other.setEvent(LoginUiEvent.ContinueWithFacebook("ravi@example.com", "fb-token", null, null, null, null, null))
        assertEquals(
            LoginUiEffect.ShowToastWithMessage("This e-mail is linked to another account"),
            stack.await { synchronized(refused) { refused.firstOrNull() } }
        )
    }
}
