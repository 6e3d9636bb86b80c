// Stand-in for the CreditVidya TrustScore SDK's TrustScoreHelper (com.cv.trustscore), which no
// registry serves. The TrustScore server can't be had here, so a registration is answered as not
// registered.
package com.cv.trustscore;

import android.content.Context;

public class TrustScoreHelper {

    private static TrustScoreHelper instance;

    private TrustScoreHelper() {
    }

    public static synchronized TrustScoreHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TrustScoreHelper();
        }
        return instance;
    }

    public void register(RegistrationConfig config) {
        if (config.getRegistrationListener() != null) {
            config.getRegistrationListener().onRegistered(false, 0, "TrustScore service not available");
        }
    }

    public void shutdown() {
        synchronized (TrustScoreHelper.class) {
            instance = null;
        }
    }

    public interface RegistrationListener {

        void onRegistered(boolean registered, int code, String message);
    }
}
