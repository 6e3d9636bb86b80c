package com.zalridex.belleria.app.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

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
}
