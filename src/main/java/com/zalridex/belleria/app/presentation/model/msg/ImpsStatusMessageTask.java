/*
 * Handles IMPS fund-transfer status messages. onExecute posts an ImpsStatusNotificationEvent and
 * stops polling when the message has a payload. buildNotification reads the status from the
 * payload and returns a notification for SUCCESS, FAILED or PENDING, or null for any other status.
 * A tap opens the target activity with the message attached.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import com.belleria.messenger.model.ImpsStatusPayload;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;

public class ImpsStatusMessageTask extends MessageTask {

    private static final String TAG = ImpsStatusMessageTask.class.getSimpleName();

    /**
     * Only posts the event with the context and message; what follows is up to whoever receives
     * it.
     */
    private void showBankingScreen(Context context, MessageModel msgModel) {
        notifyEvent(new ImpsStatusNotificationEvent(context, msgModel));
    }


    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (msgModel != null && msgModel.getTargetActivity() != null) {

            if (context == null) {
                return null;
            }
            // A missing payload or status is treated like any other unknown status.
            ImpsStatusPayload payload = (ImpsStatusPayload) msgModel.getMessagePayload();
            String title = null;
            String message = null;
            // SUCCESS, FAILED and PENDING share the same body text. Any other status produces no
            // notification.
            switch (payload != null && payload.getStatus() != null ? payload.getStatus() : "") {
                // Matching is case-sensitive: a status of "success" reaches the default and
                // returns null.
                case "SUCCESS":
                    title = "Fund Transfer Success";
                    message = "Tap here to see your transactions";
                    break;
                case "FAILED":
                    title = "Fund Transfer Failed";
                    message = "Tap here to see your transactions";
                    break;
                case "PENDING":
                    title = "Fund Transfer is still in progress";
                    message = "Tap here to see your transactions";
                    break;
                default:
                    return null;
            }

            // Create an intent to open the target activity
            Intent intent = new Intent(context, msgModel.getTargetActivity());
            // CLEAR_TOP reuses an existing instance of the target activity and removes any
            // activities above it in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
            // The message code is the request code; FLAG_UPDATE_CURRENT gives an earlier matching
            // PendingIntent the latest message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, msgModel.getMessageCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            // The notification is removed on tap and plays the default notification sound.
            return notificationBuilder.build();
        }
        return null;
    }

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Log.i(TAG, "*** onExecute() : " + msgModel.getMessageType());
        // The event is posted before the payload check, so it goes out even when polling
        // continues.
        showBankingScreen(context, msgModel);
        if (msgModel.getMessagePayload() != null) {
            stopPolling(context, msgModel);

        }

    }


    /**
     * A distinct event type with no fields of its own, for subscribers to IMPS status changes.
     */
    public static class ImpsStatusNotificationEvent extends BaseMessageModel {

        public ImpsStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
