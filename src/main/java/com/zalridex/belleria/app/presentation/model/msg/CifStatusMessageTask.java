/*
 * Handles customer-record status messages. onExecute posts a CifStatusNotificationEvent, logs an
 * analytics event when the type is the acknowledged one, and then stops polling if there is a
 * payload. buildNotification builds a notification only for the initiated type, and a tap opens
 * the target activity with the message attached.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;

public class CifStatusMessageTask extends MessageTask {

    private static final String TAG = CifStatusMessageTask.class.getSimpleName();


    /**
     * The event is posted for every message type, and the analytics call follows only for
     * MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED. Calling equals on the literal means a null type just
     * skips the analytics.
     */
    private void process(Context context, MessageModel msgModel) {
        notifyEvent(new CifStatusNotificationEvent(context, msgModel));
        if ("MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED".equals(msgModel.getMessageType())) {
            AnalyticsEvents.logApsiGenerated();
        }

    }

    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (msgModel != null && msgModel.getTargetActivity() != null) {

            // Context is checked only after the message checks pass, and a missing context gives
            // no notification.
            if (context == null) {
                return null;
            }
            String msgType = msgModel.getMessageType();
            String notificationTitle = null;
            String notificationMessage = null;
            // A String switch throws if the message type is null. Types other than INITIATED
            // produce no notification.
            switch (msgType) {
                case "MSG_TYPE_CUST_REC_FILE_INITIATED":
                    notificationTitle = "Brightline Card";
                    notificationMessage = "Started processing your Brightline Card. Your card will reach soon.";
                    break;
                default:
                    return null;
            }

            // Create an intent to open the target activity
            Intent intent = new Intent(context, msgModel.getTargetActivity());
            // CLEAR_TOP brings an existing instance of the target activity to the front and drops
            // any activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
            // The message code is the request code. FLAG_UPDATE_CURRENT replaces the extras of an
            // existing matching PendingIntent with those of the latest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, msgModel.getMessageCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            // With auto-cancel the notification is removed when tapped.
            return notificationBuilder.build();
        }
        return null;
    }

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Log.i(TAG, "*** onExecute() : " + msgModel.getMessageType());
        process(context, msgModel);
        // This runs after the event is posted, and only when the message has a payload.
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }


    /**
     * A distinct event type with no fields of its own, so subscribers can react only to
     * customer-record status events.
     */
    public static class CifStatusNotificationEvent extends BaseMessageModel {

        public CifStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
