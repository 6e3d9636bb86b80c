package com.zalridex.belleria.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belleria.evently.manager.EventDatabaseHelper;
import com.belleria.evently.model.EventRecord;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.session.LoginProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's analytics as its screens send them: events reach the trackers (the Evently
 * one stores them for upload), a once-only event goes out once and is remembered, and the device
 * details go out with the first log-in only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class AnalyticsEventsTest {

    @After
    public void tearDown() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void aOnceOnlyEventGoesOutOnceAndTheDeviceDetailsWithTheFirstLogin() throws Exception {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        assertFalse(preferences.isDeviceInfoSynced());

        AnalyticsEvents.logLoanApprovedCard();
        AnalyticsEvents.logLoanApprovedCard();
        AnalyticsEvents.logRawEvent("Loan Approved Card Seen");
        AnalyticsEvents.logLogin(LoginProvider.GOOGLE, "G-7");

        List<String> stored = storedEvents("Loan Approved Card Seen");
        assertEquals(1, stored.stream().filter("Loan Response APPROVED Card"::equals).count());
        assertEquals("[Loan Response APPROVED Card]", String.valueOf(preferences.getAnalyticsUniqueEventsSent()));
        assertTrue(preferences.isDeviceInfoSynced());
    }

    /** The names of the Evently events stored for upload, once the last one sent is among them. */
    private static List<String> storedEvents(String last) throws InterruptedException {
        EventDatabaseHelper database = new EventDatabaseHelper(MTApplication.getInstance());
        long until = System.currentTimeMillis() + 10_000;
        while (true) {
            List<String> names = new ArrayList<>();
            for (EventRecord event : database.getEventsByType("Evently", "Evently", 0, -1, Integer.MAX_VALUE)) {
                names.add(event.getType());
            }
            if (names.contains(last)) {
                return names;
            }
            assertTrue("not stored: " + names, System.currentTimeMillis() < until);
            Thread.sleep(20);
        }
    }
}
