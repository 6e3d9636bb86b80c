package com.zalridex.belleria.app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.belleria.backend.BackendServer;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.application.ComponentHostApp;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;

import dagger.hilt.EntryPoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's links (lendapp://...) through the DeepLinkManager the app's component hands out: a
 * signed-in user's link opens its screen, a signed-out user's opens none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentHostApp.class)
public class DeepLinkManagerTest {

    private BackendServer server;
    private AppDependencies app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        FreshProcess.forgetDatabase();
        server = BackendServer.start(0);
        System.setProperty("belleria.backend", server.url());
        app = EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class);
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    @Test
    public void aSignedInUsersTransactionsLinkOpensTheTransactions() throws Exception {
        UserManager userManager = app.getUserManager();
        userManager.startSessionAsync(new BasicUserInfo()).get();

        int action = app.getDeepLinkManager().handleDeepLink(activity, Uri.parse("lendapp://transactions/id/42"));

        assertEquals(DeepLinkManager.ACTION_TRANSACTION, action);
        assertEquals(TransactionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutUserGetsNoScreenAndForeignLinksAreNotTheApps() {
        DeepLinkManager deepLinkManager = app.getDeepLinkManager();

        assertEquals(DeepLinkManager.ACTION_EMI_LIST, deepLinkManager.handleDeepLink(activity, Uri.parse("lendapp://emi")));
        assertEquals(-1, deepLinkManager.getDeepLinkAction(Uri.parse("https://emi")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

}
