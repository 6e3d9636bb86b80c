package com.zalridex.belleria.app.application;

import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ViewModelProvider;

import com.belleria.qualification.landing.QualLandingActivity;
import com.belleria.qualification.landing.QualLandingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The entry points get what they inject from the Hilt component, as the running app does (the
 * sign-in screens are walked in AppStartTest): the qualification's landing, where a signed-in
 * new customer goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentHostApp.class)
public class HiltComponentTest {

    @Test
    public void qualificationLandingGetsItsParts() {
        QualLandingActivity landing = Robolectric.buildActivity(QualLandingActivity.class).setup().get();
        assertNotNull(landing.qualificationActionListener);
        assertNotNull(new ViewModelProvider(landing).get(QualLandingViewModel.class));
    }
}
