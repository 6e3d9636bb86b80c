package com.zalridex.belleria.app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

import timber.log.Timber;

/**
 * Handles the card-file messages (customer record file initiated / acknowledged): the screens are
 * told; with none open, the initiated one is shown as a notification.
 */
public class CifStatusMessageTask extends MessageTask {

    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (context == null || msgModel == null || msgModel.getTargetActivity() == null
                || !MessageModel.MSG_TYPE_CUST_REC_FILE_INITIATED.equals(msgModel.getMessageType())) {
            return null;
        }
        Intent intent = new Intent(context, msgModel.getTargetActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, msgModel.getMessageCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_CARD_STATUS)
                .setSmallIcon(R.drawable.ic_noti_icon)
                .setContentTitle("Brightline Card")
                .setContentText("Started processing your Brightline Card. Your card will reach soon.")
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Timber.i("*** onExecute() : %s", msgModel.getMessageType());
        // With no screen subscribed, the base class shows the notification.
        notifyEvent(new CifStatusNotificationEvent(context, msgModel));
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }

    public static class CifStatusNotificationEvent extends BaseNotificationEvent {

        public CifStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
