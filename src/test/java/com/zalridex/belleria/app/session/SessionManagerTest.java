package com.zalridex.belleria.app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.OAuthToken;
import com.zalridex.belleria.app.business.service.OAuthRepository;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older version's log-out as its screens start it: the client data goes to the backend, the
 * token is revoked, the stored user data is cleared, the session is logged out and the log-out
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class SessionManagerTest {

    private BackendServer server;
    private final List<String> outcomes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belleria.backend", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void logoutSavesTheClientDataRevokesTheTokenClearsTheUserAndOpensTheLogoutScreen() throws Exception {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        OAuthToken[] token = new OAuthToken[1];
        Thread signIn = new Thread(() -> token[0] = new OAuthRepository(MTApplication.getInstance())
                .getRefreshToken("asha@mail.example", "google-id-token", "GOOGLE"));
        signIn.start();
        signIn.join();
        preferences.setOAuthToken(token[0]);
        preferences.setCustomerId("C-1");
        preferences.setClientData(new ClientData());
        assertEquals(200, statusWith(token[0]));
        SessionManager.getInstance().login(new BasicUserInfo("asha@mail.example", "G-7", "GMAIL", "google-id-token"));
        assertTrue(SessionManager.getInstance().isLoggedIn());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionManager.getInstance().logout(activity, new SessionManager.LogoutListener() {
            @Override public void willLogout() { outcomes.add("will"); }
            @Override public void didLogout() { outcomes.add("did"); }
            @Override public void onLogoutError() { outcomes.add("error"); }
        });
        long until = System.currentTimeMillis() + 10_000;
        while (outcomes.size() < 2) {
            assertTrue("no answer, got " + outcomes, System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[will, did]", outcomes.toString());
        assertTrue(SessionManager.getInstance().isLoggedOut());
        assertEquals(com.zalridex.belleria.app.business.model.Session.LoginState.LOGGED_OUT, preferences.getSession().getLoginState());
        assertNull(preferences.getOAuthToken());
        assertEquals("", preferences.getCustomerId());
        assertEquals(com.zalridex.belleria.app.activity.LogoutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(401, statusWith(token[0]));
    }

    @Test
    public void aFreshInstallReadsTheCreditLineAsNotStarted() {
        assertTrue(MTApplication.getInstance().getPreferences().isCreditLineNotStarted());
    }

    private int statusWith(OAuthToken token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/v1/customer/pathInfo").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token.getAccessToken());
        return connection.getResponseCode();
    }
}
