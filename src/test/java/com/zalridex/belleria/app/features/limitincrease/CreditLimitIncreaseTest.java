package com.zalridex.belleria.app.features.limitincrease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The limit increase offered on the dashboard: a swipe gives the consent, the backend raises the
 * line and the sheet hands the new limit back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class CreditLimitIncreaseTest {

    private static final String PHONE = "9876500091";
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
    public void theSheetIsShownAgainAfterARotation() throws Exception {
        SignedIn.customer(server, PHONE);
        ActivityController<CMDashboardActivity> screen = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        new CreditLimitIncreaseBottomSheetFragment(75000.0, (type, bundle) -> { })
                .show(screen.get().getSupportFragmentManager(), "limit");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        CreditLimitIncreaseBottomSheetFragment sheet = (CreditLimitIncreaseBottomSheetFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("limit");
        SignedIn.await(() -> sheet.getView() != null);
        assertEquals("Default credit limit increase: \u20b9 75,000",
                ((TextView) sheet.requireView().findViewById(R.id.txt_credit_limit_increase_title)).getText().toString());
    }

    @Test
    public void theStatusSheetIsShownAgainAfterARotation() throws Exception {
        SignedIn.customer(server, PHONE);
        ActivityController<CMDashboardActivity> screen = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        new CreditLimitIncreaseStatusBottomSheetFragment("LIMIT_ENHANCED", new kotlin.Pair<>(50000.0, 75000.0), (type, bundle) -> { })
                .show(screen.get().getSupportFragmentManager(), "status");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        CreditLimitIncreaseStatusBottomSheetFragment sheet = (CreditLimitIncreaseStatusBottomSheetFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("status");
        SignedIn.await(() -> sheet.getView() != null);
        assertEquals("Credit limit increase success: \u20b9 50,000, \u20b9 75,000",
                ((TextView) sheet.requireView().findViewById(R.id.txt_limit_increase_success_details)).getText().toString());
    }

    @Test
    public void aSwipeRaisesTheLimit() throws Exception {
        SignedIn.customer(server, PHONE);
        server.issueLine(PHONE, 50000);
        CMDashboardActivity screen = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Bundle[] answer = {null};
        CreditLimitIncreaseBottomSheetFragment sheet = new CreditLimitIncreaseBottomSheetFragment(75000.0,
                (type, bundle) -> answer[0] = bundle);
        sheet.show(screen.getSupportFragmentManager(), "limit");
        SignedIn.await(() -> sheet.getView() != null);

        View swipe = sheet.requireView().findViewById(R.id.swipe_btn_limit_increase);
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 1000, 120);
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_MOVE, 999}, {MotionEvent.ACTION_UP, 999}}) {
            long now = SystemClock.uptimeMillis();
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], touch[1], 60, 0));
        }
        SignedIn.await(() -> answer[0] != null);
        CreditLimitIncreaseModel result = (CreditLimitIncreaseModel) answer[0]
                .getSerializable(CreditLimitIncreaseBottomSheetFragment.ARG_LIMIT_INCREASE_RESPONSE);
        assertEquals("LIMIT_ENHANCED", result.getStatus());
        assertEquals(75000.0, result.getNewLimit(), 0);
    }
}
