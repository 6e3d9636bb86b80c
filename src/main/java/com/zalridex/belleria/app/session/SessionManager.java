/*
 * Holds the app's single session, loaded from preferences on first access, and runs login and the
 * server-side logout flow. Logout is a chain of callbacks: client data is submitted and saved,
 * then the access token is revoked. Only when both flags are set are listeners told willLogout,
 * local state cleared and LogoutActivity started, with didLogout after. Login replaces the
 * session, saves it and starts configuration and data fetches. A separate static auth token lives
 * outside the session and is emptied when state is cleared.
 */
package com.zalridex.belleria.app.session;

import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.LogoutActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.Language;
import com.zalridex.belleria.app.business.model.Session;
import com.zalridex.belleria.app.business.service.AppConfigCache;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.business.service.OAuthRepository;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.zalridex.belleria.app.jobs.CompanyListIntentService;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    private static final String EMPTY_STRING = "";
    /**
     * Static rather than part of the session, so it is reset only through setAuthToken, which
     * clearSessionState calls with an empty string.
     */
    private static String authToken = EMPTY_STRING;
    private static SessionManager instance;

    private Session session;

    /**
     * Listeners are never removed in this class, so each logout call adds one more and listeners
     * from earlier calls are notified again.
     */
    private List<LogoutListener> listeners = new ArrayList<>();

    /**
     * Both flags must be true before finishLogoutIfReady ends the session; logout resets them to
     * false at the start of each attempt.
     */
    private boolean sessionSynced;
    private boolean clientDataSaved;

    private boolean ready = true;

    private SessionManager() {
    }

    private void performServerLogout(final Context context, ClientData clientData) {
        ClientDataService clientDataService = new ClientDataService(context);
        clientDataService.submitClientData(clientData, new EntityCallback() {
            @Override
            public void onSuccess(Entity response) {
                // If the response isn't a ClientData, neither flag changes and no listener is
                // notified, so the logout flow stops here.
                if (ResponseErrors.checkResponseClass(response, ClientData.class)) {
                    ClientData savedData = (ClientData) response;
                    MTApplication.getInstance().getPreferences()
                            .setClientData(savedData);
                    MTApplication.getInstance().getPreferences()
                            .setClientDataLastSynced(savedData);
                    clientDataSaved = true;
                    // Token revocation starts only after client data is saved, so a failed submit
                    // never revokes the token.
                    syncUserState(context);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                clientDataSaved = false;
                UiUtils.showToastResource(context, R.string.error_logout);
                for (LogoutListener listener : listeners) {
                    listener.onLogoutError();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setAuthToken(String authToken) {
        SessionManager.authToken = authToken;
    }

    private void syncUserState(final Context context) {
        String token = MTApplication.getInstance()
                .getPreferences()
                .getAccessToken();

        OAuthRepository oAuthRepository = new OAuthRepository(context);
        oAuthRepository.revokeToken(token, new EntityCallback() {
            @Override
            public void onSuccess(Entity response) {
                sessionSynced = true;
                finishLogoutIfReady(context);
            }

            @Override
            public void onFailure(Failure failure) {
                // A failed revoke counts as synced too, so the local logout still completes when
                // the server call fails.
                sessionSynced = true;
                finishLogoutIfReady(context);
            }
        });
    }

    private void finishLogoutIfReady(Context context) {
        if (clientDataSaved && sessionSynced) {
            for (LogoutListener listener : listeners) {
                listener.willLogout();
            }
            // Runs between willLogout and didLogout, so listeners see the state before and after
            // it is cleared.
            logoutAndRedirect(context);
            for (LogoutListener listener : listeners) {
                listener.didLogout();
            }
        }
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();

            // A session missing from preferences is replaced by a new one. On first creation the
            // language is always reset to the last selected language.
            instance.session = MTApplication.getInstance()
                    .getPreferences()
                    .getSession();

            if (instance.session == null) {
                instance.session = new Session();

            }
            instance.session.setLanguage(Language
                    .getLastSelectedLanguage());
        }
        return instance;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public void logoutAndRedirect(Context context) {
        clearSessionState();

        EventlyFacade.flush();

        Intent intent = LogoutActivity.createIntent(context);
        context.startActivity(intent);
    }

    public void logout(Context context, LogoutListener logoutListener) {
        sessionSynced = false;
        clientDataSaved = false;

        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();

        addListener(logoutListener);

        performServerLogout(context, clientData);
    }

    public void setUserInfo(BasicUserInfo userInfo) {
        getInstance().getSession().setUserInfo(userInfo);
    }

    public void setLanguage(Language language) {
        session.setLanguage(language);
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void addListener(LogoutListener logoutListener) {
        listeners.add(logoutListener);
    }

    public void setReady(boolean ready, boolean force) {
        this.ready = ready;
    }

    public boolean isLoggedIn() {
        // Only LOGGED_IN counts here, while isLoggedOut checks LOGGED_OUT, so any other state
        // makes both false.
        return Session.LoginState.LOGGED_IN.equals(session.getLoginState());
    }

    public void login(BasicUserInfo userInfo) {
        setSession(Session.login(userInfo));
        saveSession();
        AdvertisingIdHelper.ensureAdvertisingId();
        AppConfigCache.getInstance().fetch(null, false);
        PartnerBankConfigRepository.getInstance().fetch(null, false);
        EventlyFacade.flush();
        MTApplication.updateCrashlyticsUserParams();
        CyveRiaManager.getInstance().syncCyveRia();

        // The company list is fetched only when the loan status is not approved and no cached
        // COMPANY_LIST.txt file exists.
        if (!MTApplication.getInstance().getPreferences().isLoanStatusApproved()
                && !FileUtils.internalFileExists("COMPANY_LIST.txt")) {
            CompanyListIntentService.fetch(MTApplication.getInstance());
        }
    }

    public boolean isLoggedOut() {
        return Session.LoginState.LOGGED_OUT.equals(session.getLoginState());
    }

    public Session getSession() {
        return session;
    }

    public BasicUserInfo getUserInfo() {
        return session.getUserInfo();
    }

    public Language getLanguage() {
        return session.getLanguage();
    }

    public void clearSessionState() {
        AnalyticsEvents.logLogout();
        Graph graph = MTApplication.getInstance().getGraph();
        if (graph != null) {
            graph.setPathInfo(null);
        }
        SessionManager.setAuthToken("");
        // Preferences are cleared first, then the logged-out flag and the session are written
        // back, so after clearing they hold a LOGGED_OUT session rather than nothing.
        MTApplication.getInstance()
                .getPreferences()
                .clearAll();

        session.setLoginState(Session.LoginState.LOGGED_OUT);
        setReady(true, true);
        MTApplication.getInstance().getPreferences().setLoggedIn(false);
        saveSession();
    }

    public void saveSession() {
        MTApplication.getInstance().getPreferences().setSession(session);
    }

    /**
     * Setup counts as complete only when the ready flag is set and a passcode is stored.
     */
    public boolean isSetupComplete() {
        return isReady() && MTApplication.getInstance().getPreferences().hasPasscode();
    }

    public boolean isReady() {
        return ready;
    }

    public interface LogoutListener {
        void willLogout();

        void didLogout();

        void onLogoutError();
    }

}
