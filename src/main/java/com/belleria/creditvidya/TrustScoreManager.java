/*
 * Wraps the trust-score library behind static calls: one lazily created helper is cached in a
 * static field and reused by shutdown and register, and register turns a customer id into a
 * registration config whose listener forwards the result to the caller's callback.
 */
package com.belleria.creditvidya;

import android.content.Context;

import com.cv.trustscore.RegistrationConfig;
import com.cv.trustscore.TrustScoreHelper;

public class TrustScoreManager {

    public static final String TAG = "a";

    public static TrustScoreHelper helper;

    public static String getTag(){
        return TAG;
    }

    /**
     * Only the first call's context is used; once the helper is cached, later contexts are
     * ignored.
     */
    public static TrustScoreHelper getHelper(Context context){
        if (helper == null)
            helper = TrustScoreHelper.getInstance(context);
        return helper;
    }


    public static void shutdown(Context context){
        getHelper(context).shutdown();
    }


    public static void register(Context context, String customerId, final RegistrationCallback callback){
        TrustScoreHelper helper = getHelper(context);
        RegistrationConfig.Builder builder = new RegistrationConfig.Builder()
                .setCustomerId(customerId)
                .setRegistrationListener(new TrustScoreHelper.RegistrationListener() {
                    @Override
                    public void onRegistered(boolean registered, int code, String message) {
                        // A null callback is allowed, and the result is then dropped.
                        if (callback != null)
                            callback.onRegistered(registered, code, message);
                    }
                });
        helper.register(builder.build());
    }


    public interface RegistrationCallback{
        void onRegistered(boolean registered, int code, String message);
    }
}
