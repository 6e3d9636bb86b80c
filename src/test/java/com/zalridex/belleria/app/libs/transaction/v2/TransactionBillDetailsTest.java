package com.zalridex.belleria.app.libs.transaction.v2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The bill details tab of My transactions, as a signed-in customer opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class TransactionBillDetailsTest {

    private static final String PHONE = "9876500042";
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
    public void leavingTheBillDetailsWhileTheyLoadClosesTheLoadingDialog() throws Exception {
        SignedIn.customer(server, PHONE);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionBillDetailsFragment billDetails = new TransactionBillDetailsFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, billDetails).commitNow();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        screen.getSupportFragmentManager().beginTransaction().remove(billDetails).commitNow();
        assertFalse(loading.isShowing());
    }
}
