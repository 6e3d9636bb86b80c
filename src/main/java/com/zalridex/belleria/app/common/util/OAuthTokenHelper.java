/*
 * Obtains OAuth provider tokens for the signed-in user and keeps the app's stored OAuth token
 * current. getOAuthAccessToken reads the session's user info and picks the Google path, which is
 * the default when no type is set, or the Facebook path. refreshOAuthToken first exchanges the
 * stored refresh token through OAuthRepository; if that fails, it requests a new token using the
 * provider access token. It stores whichever result succeeds, or clears the stored token when
 * neither does. getGoogleAccessToken calls the blocking GoogleAuthUtil.getToken on the caller's
 * thread, while fetchGoogleAccessToken and removeGoogleAccount do their work on a new thread and
 * post back to the main looper.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.OAuthToken;
import com.zalridex.belleria.app.business.model.Session;
import com.zalridex.belleria.app.business.service.OAuthRepository;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.session.SessionManager;

public class OAuthTokenHelper {

    private static final String TAG = "q";

    /** A call-back for when the Google access token has been fetched. */
    public interface GoogleAccessTokenCallback {
        /**
         * Runs on the main thread. When fetchGoogleAccessToken's token request throws, this
         * receives "" rather than null.
         */
        void onGoogleAccessTokenFetched(String googleAccessToken);
    }

    public static String getOAuthAccessToken() {
        String accessToken = null;

        final Session session = SessionManager.getInstance().getSession();

        if (session == null || session.getUserInfo() == null) {
            Log.w(TAG, "Customer's session is not set. Can't get the oauth provider access token");
            return accessToken;
        }

        final BasicUserInfo userInfo = session.getUserInfo();
        // A missing oauth type falls back to "GMAIL". Any type other than the two handled values
        // leaves the result null.
        switch(userInfo != null && userInfo.getOauthType() != null ? userInfo.getOauthType() : "GMAIL") {
            case "GMAIL":
                accessToken = getGoogleAccessToken(userInfo);
                break;
            case "FACEBOOK":
                accessToken = getFacebookAccessToken(userInfo);
                break;
            default:
                Log.w(TAG, "Unable to get the oauth provider access token as session oauth type is unknown");
                break;
        }

        return accessToken;
    }

    /**
     * userInfo is not read; the token comes from the Facebook SDK's current access token. When
     * there is no current token this returns "" rather than null, so getOAuthAccessToken can yield
     * either null or "" depending on the provider.
     */
    public static String getFacebookAccessToken(BasicUserInfo userInfo) {
        final String accessToken;

        com.facebook.AccessToken accessTokenObject = com.facebook.AccessToken.getCurrentAccessToken();
        if (accessTokenObject != null) {
            Log.w(TAG, "***** Facebook token FOUND *****");
            accessToken = accessTokenObject.getToken();
        } else {
            Log.w(TAG, "Facebook token *NOT FOUND* or expired. Loggin out from the system");
            accessToken = "";
        }

        // Only whether the token is empty gets logged, never its value, and only on dev debug
        // builds.
        if (AppUtils.isDevBuild() && AppUtils.isDebug()) {
            Log.d(TAG, "Facebook Access Token : " + (TextUtils.isEmpty(accessToken) ? "<empty>" : "<redacted>"));
        }

        return accessToken;
    }

    /**
     * Any exception from reading the email or clearing the token goes to Crashlytics. onComplete
     * is still posted to the main looper, so it runs whether or not clearing succeeded.
     */
    public static void removeGoogleAccount(final Context context, final Runnable onComplete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String emailId = MTApplication.getInstance().getPreferences().getEmailId();
                    com.google.android.gms.auth.GoogleAuthUtil.clearToken(context, emailId);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (onComplete != null) {
                    new Handler(Looper.getMainLooper()).post(onComplete);
                }
            }
        }).start();
    }

    public static void fetchGoogleAccessToken(final String email, final GoogleAccessTokenCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String googleAccessToken = "";
                try {
                    String scope = "oauth2:profile email";
                    googleAccessToken = com.google.android.gms.auth.GoogleAuthUtil.getToken(MTApplication.getInstance(), email, scope);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to get google auth token", e);
                }
                if (callback != null) {
                    // Copies the token into a final local so the posted Runnable can capture it.
                    final String token = googleAccessToken;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onGoogleAccessTokenFetched(token);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Must not run on the main thread, because getToken blocks on the network. Returns null when
     * the user has no email id or when anything in the try throws, including a null userInfo; the
     * exception is logged.
     */
    public static String getGoogleAccessToken(BasicUserInfo userInfo) {
        final MTApplication application = MTApplication.getInstance();
        String accessToken = null;
        try {
            if (null == userInfo.getEmailId()) {
                Log.d(TAG, "Customer's email id is not set. Can't get the google access token");
                return null;
            }

            String accountEmail = userInfo.getEmailId();
            String scope = "oauth2:profile email";
            accessToken = com.google.android.gms.auth.GoogleAuthUtil.getToken(application, accountEmail, scope);

            if (AppUtils.isDevBuild() && AppUtils.isDebug()) {
                Log.d(TAG, "Google Access Token : " + (TextUtils.isEmpty(accessToken) ? "<empty>" : "<redacted>"));
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get google auth token", e);
        }

        return accessToken;
    }

    /**
     * Blocks on repository calls, so it must run off the main thread. Only a response status equal
     * to "RESP_STATUS_SUCCESS" counts as success. For example, if the stored refresh token is
     * rejected, the second request uses the session email (or, when that is empty, the email in
     * preferences) together with a freshly fetched provider token.
     */
    public static boolean refreshOAuthToken() {
        final MTApplication application = MTApplication.getInstance();
        final OAuthRepository repository = new OAuthRepository(application);
        final MTPreferencesManager preferences = application.getPreferences();

        final BasicUserInfo userInfo = SessionManager.getInstance().getUserInfo();
        final String refreshToken = preferences.getRefreshToken();
        final String oauthType = userInfo != null && userInfo.getOauthType() != null ? userInfo.getOauthType() : "GMAIL";

        final String emailId = (userInfo != null && !TextUtils.isEmpty(userInfo.getEmailId())
                ? userInfo.getEmailId() : preferences.getEmailId());

        OAuthToken oAuthToken = repository.getAccessToken(refreshToken, oauthType);

        if (oAuthToken != null && "RESP_STATUS_SUCCESS".equals(oAuthToken.getResponseStatus())) {
            preferences.setOAuthToken(oAuthToken);
            return true;
        }

        final String oauthAccessToken = getOAuthAccessToken();
        oAuthToken = repository.getRefreshToken(emailId, oauthAccessToken, oauthType);

        if (oAuthToken != null && "RESP_STATUS_SUCCESS".equals(oAuthToken.getResponseStatus())) {
            preferences.setOAuthToken(oAuthToken);
            return true;
        }

        // When both requests fail, the stored token is cleared so later reads see no token.
        preferences.setOAuthToken((OAuthToken) null);
        return false;
    }

    public static void clearOAuthToken() {
        MTApplication.getInstance().getPreferences().setOAuthToken((OAuthToken) null);
    }
}
