package com.zalridex.belleria.app.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belleria.backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.OAuthToken;
import com.zalridex.belleria.app.model.ServerSupportStatus;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.ui.ActionHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The older version's services as its screens call them, against the backend stand-in with a
 * customer signed in through the older sign-in: the splash's version check, the client data its
 * rating and log-out screens save, and the graph path its splash and interactive screen keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class OldBusinessServicesTest {

    /** One backend for the class: the older API client keeps the address it was first built with. */
    private static BackendServer server;
    private Context context;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = SignedIn.backend();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        context = MTApplication.getInstance();
        OAuthToken[] token = new OAuthToken[1];
        Thread signIn = new Thread(() -> token[0] = new OAuthRepository(context)
                .getRefreshToken("ravi@mail.example", "google-id-token", "GOOGLE"));
        signIn.start();
        signIn.join();
        MTApplication.getInstance().getPreferences().setOAuthToken(token[0]);
    }

    @After
    public void tearDown() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    private static Object await(AtomicReference<Object> answer) {
        SignedIn.await(() -> answer.get() != null);
        return answer.get();
    }

    private static EntityCallback into(final AtomicReference<Object> answer) {
        return new EntityCallback() {
            @Override public void onSuccess(Entity entity) { answer.set(entity); }
            @Override public void onFailure(Failure failure) { answer.set(failure); }
        };
    }

    @Test
    public void thisVersionIsStillServed() {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AppVersionService(context).checkAppVersion(into(answer));
        assertTrue(((ServerSupportStatus) await(answer)).isSupported());
    }

    @Test
    public void clientDataIsStoredAndHandedBack() {
        ClientData data = new ClientData();
        data.setAppMode("CREDIT_MANAGEMENT");
        AtomicReference<Object> answer = new AtomicReference<>();
        new ClientDataService(context).submitClientData(data, into(answer));
        assertTrue(((ClientData) await(answer)).isInCreditManagementMode());
    }

    @Test
    public void aCallTurnedAwayForAnExpiredAccessTokenIsRetriedWithARefreshedOne() {
        Gson gson = new Gson();
        JsonObject token = gson.toJsonTree(MTApplication.getInstance().getPreferences().getOAuthToken()).getAsJsonObject();
        token.addProperty("access_token", "expired-access-token");
        MTApplication.getInstance().getPreferences().setOAuthToken(gson.fromJson(token, OAuthToken.class));

        ClientData data = new ClientData();
        data.setAppMode("CREDIT_MANAGEMENT");
        AtomicReference<Object> answer = new AtomicReference<>();
        new ClientDataService(context).submitClientData(data, into(answer));
        assertTrue(((ClientData) await(answer)).isInCreditManagementMode());
    }

    @Test
    public void aPushedPathComesBackFromTheBackendOnceTheLocalCopyIsGone() {
        final AtomicReference<Object> answer = new AtomicReference<>();
        ActionHandler.ResultHandler handler = new ActionHandler.ResultHandler() {
            @Override public void onSuccess(Object path) { answer.set(path == null ? "none" : path); }
            @Override public void onFailure(Object failure) { answer.set(failure); }
        };
        PathInfo path = new PathInfo();
        path.setGraphVersionCode(7);
        new PathInfoService(context).savePathInfo(path, handler, true);
        await(answer);

        answer.set(null);
        com.zalridex.belleria.app.application.MTApplication.getInstance().getPreferences().setInteractivePath(null);
        new PathInfoService(context).loadPathInfo(handler, false, true);
        assertEquals(7, ((PathInfo) await(answer)).getGraphVersionCode());
        assertEquals(7, com.zalridex.belleria.app.application.MTApplication.getInstance().getPreferences()
                .getInteractivePath().getGraphVersionCode());
    }
}
