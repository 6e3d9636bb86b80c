/*
 * Forwards alarm broadcasts carrying ACTION_MESSAGE_TASK, with their ARG_MESSAGE_TASK extra
 * intact, to MessageTaskService as queued work.
 */
package com.zalridex.belleria.app.libs.base.services.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageTaskReceiver extends BroadcastReceiver {

    /**
     * Must match the action set in MessageTaskService.getExecutionPendingIntent, or alarm
     * broadcasts are ignored here.
     */
    public static final String ACTION_MESSAGE_TASK = "com.zalridex.belleria.app.libs.base.services.base.MessageTaskService.MESSAGE_TASK";
    private static final String TAG = MessageTaskReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (intent != null) {
            String action = intent.getAction();

            // hand message task broadcasts over to the message task service
            if (ACTION_MESSAGE_TASK.equals(action)) {
                MessageTaskService.enqueueWork(context, intent);
            }
        }
    }
}
