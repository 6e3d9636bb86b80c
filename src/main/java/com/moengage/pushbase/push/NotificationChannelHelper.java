/*
 * Reads the channel id a push asks for from its metadata and makes sure a default channel exists
 * on Android O and above. createFallbackChannelIfRequired relies on channelExists, so the channel
 * is created only when the system lacks it. Below O nothing is created and every channel id counts
 * as present.
 */
package com.moengage.pushbase.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.moengage.core.Logger;

/**
 * Helper class for notification channels.
 */
@TargetApi(Build.VERSION_CODES.O)
class NotificationChannelHelper {
    private static NotificationChannelHelper instance;

    private NotificationChannelHelper() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     */
    public static NotificationChannelHelper getInstance() {
        if (instance == null) {
            instance = new NotificationChannelHelper();
        }
        return instance;
    }

    /**
     * Returns null when the metadata has no "moe_channel_id" key; the context argument is not
     * used.
     */
    String getChannelId(Context context, Bundle metadata) {

        if (metadata.containsKey("moe_channel_id")) {
            return metadata.getString("moe_channel_id");
        }
        return null;
    }

    void createFallbackChannelIfRequired(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String defaultChannelId = "moe_default_channel";

        // Creation is skipped when a channel with this id is already registered, so repeated calls
        // do no extra work.
        if (!channelExists(context, defaultChannelId)) {
            Logger.log("MoENotificationChannel: createFallbackNotificationChanelIfRequired() creating default channel");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fallback channel is registered under the name "General" with default importance.
            notificationManager.createNotificationChannel(new NotificationChannel(defaultChannelId,
                    "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Before O there are no channels, so true lets callers treat any id as usable.
     */
    boolean channelExists(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager.getNotificationChannel(channelId) != null;
    }
}
