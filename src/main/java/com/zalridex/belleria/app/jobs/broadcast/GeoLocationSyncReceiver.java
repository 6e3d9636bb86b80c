/*
 * Hands location-sync broadcasts to GeoLocationSyncService as queued work, ignoring null intents
 * and any other action.
 */
package com.zalridex.belleria.app.jobs.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalridex.belleria.app.jobs.GeoLocationSyncService;

public class GeoLocationSyncReceiver extends BroadcastReceiver {

    /**
     * Senders must use exactly this action string, because the match below is case-sensitive.
     */
    public static final String ACTION_LOCATION_SYNC = "com.zalridex.belleria.app.service.GeoLocationSyncService.LOCATION_SYNC";
    private static final String TAG = GeoLocationSyncReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_LOCATION_SYNC.equals(action)) {
                // The whole received intent is passed on, extras included.
                GeoLocationSyncService.enqueueWork(context, intent);
            }
        }
    }

}
