package com.zalridex.belleria.app.features.moratorium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.common.framework.ui.Actionable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The moratorium consent as the dashboard opens it: the terms from the app's configuration, and
 * the customer's choice, confirmed, sent to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class MoratoriumConsentTest {

    private static final String PHONE = "9876500061";
    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        java.lang.reflect.Field single = AppConfigurationService.class.getDeclaredField("_instance");
        single.setAccessible(true);
        single.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void showsTheTermsAndSendsTheConfirmedChoice() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);
        boolean[] fetched = {false};
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { fetched[0] = true; }
            @Override public void onFailure(Object result) { throw new AssertionError("no configuration"); }
        }, false, null);
        SignedIn.await(() -> fetched[0]);

        MoratoriumConsentActivity screen = Robolectric.buildActivity(MoratoriumConsentActivity.class,
                MoratoriumConsentActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        assertEquals("EMI moratorium", ((TextView) screen.findViewById(R.id.txt_moratorium_title)).getText().toString());
        screen.findViewById(R.id.btn_moratorium_consent_opt_in).performClick();
        SignedIn.await(() -> dialog(screen) != null);
        dialog(screen).requireView().findViewById(R.id.btn_mt_alert_dialog_proceed).performClick();
        SignedIn.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private static DialogFragment dialog(MoratoriumConsentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
