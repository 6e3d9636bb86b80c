package com.zalridex.belleria.app.referral;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The older version's referral reporting as its message tasks and listeners run it: the referral
 * session stores the user's key in the client data, and a milestone reported once is sent and
 * remembered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class CyveRiaManagerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void theSessionKeepsTheUserKeyAndAOnceOnlyMilestoneIsSentAndRemembered() {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        preferences.setClientData(new ClientData());

        CyveRiaManager.getInstance().syncCyveRia();
        await(() -> preferences.getClientData().getCyveRiaUserKey() != null);
        assertNotNull(preferences.getClientData().getCyveRiaUserKey());

        assertFalse(preferences.hasCyveriaUniqueEventSent("TU1_SUCCESS"));
        CyveRiaManager.getInstance().applyReferralCodeOnce("TU1_SUCCESS", true);
        await(() -> preferences.hasCyveriaUniqueEventSent("TU1_SUCCESS"));
    }

    private static void await(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer from the referral service", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
