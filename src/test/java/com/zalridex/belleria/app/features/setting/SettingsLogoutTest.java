package com.zalridex.belleria.app.features.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belleria.backend.BackendServer;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.di.AppDependencies;

import dagger.hilt.EntryPoints;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings of a signed-in customer: their contact details, and logging out after the
 * confirmation, which ends the session and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class SettingsLogoutTest {

    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void showsTheContactDetailsAndLogsOutAfterTheConfirmation() throws Exception {
        SignedIn.customer(server, "9876500031");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("9876500031", ((EditText) settings.findViewById(R.id.edt_settings_phone)).getText().toString());

        settings.findViewById(R.id.pane_settings_logout_parent).performClick();
        SignedIn.await(() -> dialog(settings) != null);
        dialog(settings).requireView().findViewById(R.id.btn_mt_alert_dialog_proceed).performClick();
        SignedIn.await(settings::isFinishing);
        UserManager userManager = EntryPoints.get(settings.getApplicationContext(), AppDependencies.class).getUserManager();
        assertTrue(userManager.isLoggedOut());
        assertNull(userManager.getOAuthToken());
    }

    private static DialogFragment dialog(SettingsActivity settings) {
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
