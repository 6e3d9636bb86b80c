package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;

import timber.log.Timber;

/**
 * The sign-in providers' tokens as the login screens handle them.
 */
public class OAuthUtils {

    private static final String GOOGLE_SCOPE = "oauth2:profile email";

    /** Receives the Google access token fetched for an account ("" when none could be had). */
    public interface GoogleAccessTokenReceiver {
        void onGoogleAccessTokenFetched(String accessToken);
    }

    /**
     * Forgets the app's own OAuth token, so the next sign-in asks the server for a new one.
     */
    public static void removeLocalOAuthTokens() {
        MTApplication.getInstance().getPreferences().setOAuthToken(null);
    }

    /**
     * Drops Google's cached token of the stored e-mail account, then runs onComplete.
     */
    public static void clearAccessToken(Context context, Runnable onComplete) {
        String emailId = MTApplication.getInstance().getPreferences().getEmailId();
        if (!TextUtils.isEmpty(emailId)) {
            try {
                GoogleAuthUtil.clearToken(context, GoogleAuthUtil.getToken(context, emailId, GOOGLE_SCOPE));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * Fetches the Google access token of the account with the given e-mail and hands it over.
     */
    public static void getGoogleAccessToken(String emailId, GoogleAccessTokenReceiver receiver) {
        String accessToken = "";
        try {
            accessToken = GoogleAuthUtil.getToken(MTApplication.getInstance(), emailId, GOOGLE_SCOPE);
        } catch (Exception e) {
            Timber.e(e, "Unable to get the Google access token");
        }
        if (receiver != null) {
            receiver.onGoogleAccessTokenFetched(accessToken);
        }
    }
}
