/*
 * Turns transfer-status messages into system notifications and, when a message is executed, into
 * an in-app event. buildNotification picks a title and body from the payload status and the credit
 * line type. It then attaches a one-shot PendingIntent that opens the message's target activity
 * with the model attached. The notification goes to the channel "imps_status_updates", which
 * buildNotificationChannel registers on Android 8 and later, so the two ids must stay equal.
 * onExecute raises the event first and then calls stopPolling when the message carries a payload.
 */
package com.zalridex.belleria.app.libs.transaction.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.services.model.ImpsStatusPayload;

public class ImpsStatusMessageTask extends MessageTask {

    private static final String TAG = "ImpsStatusMessageTask";

    /**
     * Wraps the context and model in an ImpsStatusNotificationEvent and passes it to notifyEvent
     * from the base class.
     */
    private void showBankingScreen(Context context, MessageModel messageModel) {
        ImpsStatusNotificationEvent event = new ImpsStatusNotificationEvent(context, messageModel);
        notifyEvent(event);
    }



    @Override
    public android.app.Notification buildNotification(Context context, MessageModel messageModel) {
        // Without a model, a target activity or a context, null is returned, because the intent
        // built below needs both the context and the target activity.
        if (messageModel == null || messageModel.getTargetActivity() == null
                || context == null) {

            return null;
        }
        String title = null;
        String content = null;
        // The payload must be an ImpsStatusPayload, or the cast throws. Without a payload no
        // notification is built.
        ImpsStatusPayload messagePayload = (ImpsStatusPayload) messageModel.getMessagePayload();
        if (messagePayload == null) {
            return null;
        }

        // Two sets of wording. Unless the singleton reports a consumer finance line, texts come
        // from string resources filled with the amount and account number; otherwise fixed English
        // voucher texts are used.
        if (!CreditLineManager.getInstance().isConsumerFinanceLine()) {

            // Status strings are matched exactly and case-sensitively against the three values
            // below.
            switch (messagePayload.getStatus()) {
                case "PENDING":
                    title = context.getResources().getString(R.string.money_transfer_pending);
                    content = context.getResources().getString(R.string.content_pending_money_transfer);
                    break;
                case "FAILED":
                    // The amount arrives as a string in the metadata map and is parsed with
                    // Double.valueOf before formatting, so "1500" is passed to the resource format
                    // as 1500.0.
                    String amount = messagePayload.getMetaData().get("amount");
                    title = context.getResources().getString(R.string.money_transfer_unsuccessful);
                    content = String.format(context.getResources().getString(R.string.content_error_money_transfer), Double.valueOf(amount));
                    break;
                case "SUCCESS": {
                    // The account number is the second format argument, after the parsed amount.
                    String accNumber = messagePayload.getMetaData().get("accountNbr");
                    String amt = messagePayload.getMetaData().get("amount");
                    content = String.format(context.getResources().getString(R.string.content_success_fund_transfer), Double.valueOf(amt), accNumber);
                    title = context.getResources().getString(R.string.title_success_fund_transfer);
                }
            }
        } else  {

            switch (messagePayload.getStatus()) {
                case "PENDING":
                    title = "Voucher generation pending";
                    content = "Your shopping voucher is getting ready. Final status will be updated soon";
                    break;
                case "FAILED":
                    title = "Voucher generation failed";
                    content = "Your shopping voucher could not generated. Retry after some time.";
                    break;
                case "SUCCESS": {
                    title = "Your voucher is ready";
                    content = "Your shopping voucher has been generated. To start shopping, tap to know your code";
                }
            }
        }

        // NEW_TASK is needed because the context may not be an activity, and CLEAR_TASK starts the
        // target in a fresh task. The model travels as the extra ARG_MESSAGE_MODEL, so it must be
        // Parcelable or Serializable.
        android.content.Intent bankingIntent = new android.content.Intent(context, messageModel.getTargetActivity());
        bankingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bankingIntent.putExtra("ARG_MESSAGE_MODEL", messageModel);
        // The message code is the request code, so messages with different codes get separate
        // PendingIntents. ONE_SHOT lets each intent fire once, and FLAG_IMMUTABLE is added only
        // from API 23, where it exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                messageModel.getMessageCode(), bankingIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT
                        : PendingIntent.FLAG_ONE_SHOT);
        // The channel id must match the one registered in buildNotificationChannel, or Android 8+
        // will not show the notification. Auto-cancel removes it once tapped.
        android.app.Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_noti_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setChannelId("imps_status_updates")
                .setContentIntent(contentIntent)
                .build();


        return notification;

    }

    @Override
    public void buildNotificationChannel(Context context, NotificationManager notificationManager) {
        // Channels exist only from API 26. Below that nothing is registered, and the builder's
        // channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //creating new notification channel
            NotificationChannel notificationChannel = new NotificationChannel("imps_status_updates",
                    context.getResources().getString(R.string.channel_imps_status_name), NotificationManager.IMPORTANCE_HIGH);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    audioAttributes);
            //showing badge
            notificationChannel.setShowBadge(true);
            // SECRET hides these notifications entirely on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //setdescription
            String description = context.getResources().getString(R.string.channel_imps_status_description);

            notificationChannel.setDescription(description);
            //registering the channel
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    @Override
    public void onExecute(Context context, MessageModel messageModel) {
        showBankingScreen(context, messageModel);
        // The event is raised for every message, but polling stops only when a payload is present.
        if (messageModel.getMessagePayload() != null) {
            stopPolling(context, messageModel);
        }
    }

    /**
     * Adds no state to the base event; the distinct type lets listeners tell transfer-status
     * events apart.
     */
    public static class ImpsStatusNotificationEvent extends BaseNotificationEvent {
        public ImpsStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }
}
