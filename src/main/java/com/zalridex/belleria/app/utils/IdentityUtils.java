package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import java.util.UUID;

import timber.log.Timber;

/**
 * The identity of this installation: a device id made once and kept in the preferences, and the
 * advertising id, fetched again on each start.
 */
public class IdentityUtils {

    public static String getDeviceId() {
        return getDeviceId(MTApplication.getInstance());
    }

    public static synchronized String getDeviceId(Context context) {
        MTPreferencesManager preferences = MTPreferencesManager.getInstance(context);
        String deviceId = preferences.getDeviceUUID();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.setDeviceUUID(deviceId);
        }
        return deviceId;
    }

    /**
     * Fetches the advertising id off the main thread and stores it; without Play services it
     * keeps the stored one.
     */
    public static void refreshAdvertisingId(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                if (info != null && !TextUtils.isEmpty(info.getId())) {
                    MTPreferencesManager.getInstance(appContext).setAdvertisingId(info.getId());
                }
            } catch (Exception e) {
                Timber.w(e, "advertising id not available");
            }
        }, "advertising-id").start();
    }
}
