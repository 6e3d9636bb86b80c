package com.zalridex.belleria.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belleria.onboarding.R;
import com.belleria.onboarding.login.OnBoardingActivity;
import com.belleria.onboarding.login.mobile.OTPRequestFragment;
import com.belleria.onboarding.login.mobile.VerifyMobileActivity;
import com.belleria.onboarding.login.mobile.VerifyMobileViewModel;
import com.belleria.qualification.landing.QualLandingActivity;
import com.belleria.qualification.landing.QualLandingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The entry points get what they inject from the Hilt component, as the running app does: the
 * onboarding screen, with its view model from Hilt's factory, opens the phone sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentHostApp.class)
public class HiltComponentTest {

    @Test
    public void onBoardingScreenWithItsInjectedPartsOpensThePhoneSignIn() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue_with_phone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belleria.onboarding.login.mobile.VerifyMobileActivity", next.getComponent().getClassName());
        assertEquals("REASON_MOBILE_AUTH", next.getStringExtra("EXTRA_REASON"));
    }

    @Test
    public void screensAfterTheSplashGetTheirParts() {
        VerifyMobileActivity activity = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        assertNotNull(activity.activityNavigator);
        assertNotNull(activity.otpSmsRetriever);
        assertNotNull(new ViewModelProvider(activity).get(VerifyMobileViewModel.class));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.belleria.onboarding.R.id.fragment_container);
        OTPRequestFragment request = (OTPRequestFragment) shown;
        assertNotNull(request.picassoUseCase);
        assertNotNull(request.analytics);

        QualLandingActivity landing = Robolectric.buildActivity(QualLandingActivity.class).setup().get();
        assertNotNull(landing.qualificationActionListener);
        assertNotNull(new ViewModelProvider(landing).get(QualLandingViewModel.class));
    }
}
