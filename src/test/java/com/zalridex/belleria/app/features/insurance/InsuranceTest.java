package com.zalridex.belleria.app.features.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionCenterListener;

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

import dagger.hilt.EntryPoints;

/**
 * The insurance card of the action center: the customer's policies open in the app's insurance
 * page with the customer's token, and its return link closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class InsuranceTest {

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
    public void opensThePoliciesWithTheTokenAndClosesOnReturn() throws Exception {
        SignedIn.customer(server, "9876500111");
        CMDashboardActivity dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        new ActionCenterListener.InsuranceViewPolicyListener().onAction(dashboard, null, Map.of());

        Intent opened = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        InsuranceActivity screen = Robolectric.buildActivity(InsuranceActivity.class, opened).setup().get();
        WebView page = screen.findViewById(R.id.insurance_webview);
        String token = EntryPoints.get(screen.getApplicationContext(), AppDependencies.class).getUserManager().getAccessToken();
        assertEquals("https://app.lending.example/insurance/policies?token=" + token, shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("InsuranceJavascriptInterface");
        bridge.getClass().getMethod("navigateToUrl", String.class).invoke(bridge, "https://app.lending.example/insurance_return_url");
        assertTrue(screen.isFinishing());
    }
}
