package com.zalridex.belleria.app.features.applicationstatus;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tele-verification call's scheduling sheet of the application status screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ScheduleAppointmentTest {

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @After
    public void tearDown() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void slotsThatCannotBeFetchedCloseTheSheetWithAMessage() {
        // no backend is reachable
        System.clearProperty("belleria.backend");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScheduleAppointmentBottomSheetFragment sheet = ScheduleAppointmentBottomSheetFragment.getInstance();
        sheet.showDialog(host, new Bundle());
        SignedIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        SignedIn.await(() -> !sheet.isAdded());
        assertEquals("Fetch appointment failure", ShadowToast.getTextOfLatestToast());
    }
}
