package com.zalridex.belleria.app.features.loanrestructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionCenterListener;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * The loan restructure card of the action center: the lender's page opens in the app with the
 * customer's token, and its return link closes it as done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class LoanRestructureTest {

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
    public void opensTheLendersPageAndReturnsDone() throws Exception {
        SignedIn.customer(server, "9876500101");
        CMDashboardActivity dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ActionCenterItemModel card = new ActionCenterItemModel("loan_restructure");
        card.setData(Map.of("url", "https://lender.example/restructure", "linkType", "internal"));
        new ActionCenterListener.LoanRestructureListener().onAction(dashboard, card, Map.of());

        Intent opened = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertTrue(opened.getStringExtra(LoanRestructureActivity.Companion.getEXTRA_URL()).contains("token="));
        LoanRestructureActivity screen = Robolectric.buildActivity(LoanRestructureActivity.class, opened).setup().get();
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.loan_restructure_web_view))
                .getJavascriptInterface("LoanRestructureJavascriptInterface");
        bridge.getClass().getMethod("navigateToUrl", String.class).invoke(bridge, "https://lender.example/loan_restructure_return_url");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
