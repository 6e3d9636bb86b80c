package com.zalridex.belleria.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.belleria.onboarding.R;
import com.belleria.onboarding.login.OnBoardingActivity;
import com.belleria.qualification.oauthtestdummy.OAuthTestActivity;
import com.belleria.qualification.oauthtestdummy.OAuthTestViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The entry points get what they inject from the Hilt component, as the running app does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentHostApp.class)
public class HiltComponentTest {

    @Test
    public void screenViewModelIsBuiltByHiltsFactoryFromTheComponent() {
        OAuthTestActivity activity = Robolectric.buildActivity(OAuthTestActivity.class).setup().get();
        assertTrue(activity.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        assertNotNull(new ViewModelProvider(activity).get(OAuthTestViewModel.class));
    }

    @Test
    public void onBoardingScreenWithItsInjectedPartsOpensThePhoneSignIn() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue_with_phone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belleria.onboarding.login.mobile.VerifyMobileActivity", next.getComponent().getClassName());
        assertEquals("REASON_MOBILE_AUTH", next.getStringExtra("EXTRA_REASON"));
    }
}
