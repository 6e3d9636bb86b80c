/*
 * Relays each received broadcast onto the default EventBus.
 */
package com.zalridex.belleria.app.jobs.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class CheckNetworkReceiver extends BroadcastReceiver {

    public CheckNetworkReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Context itself is the posted event, so only subscribers whose handler takes a
        // Context receive it.
        EventBus.getDefault().post(context);
    }
}
