package com.zalridex.belleria.app.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.belleria.onboarding.R;
import com.belleria.onboarding.login.OnBoardingActivity;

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
}
