package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalridex.belleria.app.application.MTApplication;

/**
 * The identity of this device: its Android id, and the advertising id kept in the preferences.
 */
public class AdvertisingIdHelper {
    private static final String TAG = AdvertisingIdHelper.class.getSimpleName();

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Fetches the advertising id off the main thread when none is stored yet; without Play
     * services nothing is stored.
     */
    public static void ensureAdvertisingId() {
        final MTApplication application = MTApplication.getInstance();
        if (!TextUtils.isEmpty(application.getPreferences().getAdvertisingId())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(application);
                    if (info != null && !TextUtils.isEmpty(info.getId())) {
                        application.getPreferences().setAdvertisingId(info.getId());
                    }
                } catch (Exception e) {
                    Log.w(TAG, "advertising id not available", e);
                }
            }
        }, "advertising-id").start();
    }
}
