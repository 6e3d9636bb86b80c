/*
 * Builds the Android notification for a UPI collect request, or for its failure, from a message
 * whose payload is a UPI transaction, and registers the channel that notification uses.
 * buildNotification picks the title and text from the payload's error code and attaches a one-shot
 * tap intent that opens the model's target activity with the model as an extra. The channel id it
 * sets matches the one buildNotificationChannel creates, so on Android 8 and later that channel
 * has to exist before the notification is posted. onExecute hands a notification event to
 * notifyEvent and then stops polling when a payload is present.
 */
package com.zalridex.belleria.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.services.model.UpiTransactionPayload;
import com.zalridex.belleria.app.utils.StringUtils;

public class UpiConfirmCollectMessageTask extends MessageTask {

    private static final String TAG = LoanStatusChangeMessageTask.class.getSimpleName();

    /**
     * Returns null, so nothing is built, when the context, model, target activity or payload is
     * missing, or when the error code is not one of the three handled. Without an error code the
     * text announces an incoming request, naming the payee and the amount formatted as Indian
     * currency.
     */
    @Override
    public Notification buildNotification(Context context, MessageModel messageModel) {
        if (messageModel == null || messageModel.getTargetActivity() == null || context == null)
            return null;
        String title = null;
        String desc = null;
        // The payload must be a UpiTransactionPayload; any other type throws ClassCastException
        // here.
        UpiTransactionPayload messagePayload = (UpiTransactionPayload) messageModel.getMessagePayload();
        if (messagePayload == null)
            return null;
        if (messagePayload.getErrorCode() == null) {
            title = context.getString(R.string.incoming_upi_request_title);
            desc = context.getString(R.string.incoming_upi_request_desc, messagePayload.getPayeeName(), StringUtils.getFormattedIndianCurrencyWithSymbol(messagePayload.getAmount()));
        } else {
            // Only these three codes set any text. Any other code builds no notification.
            switch (messagePayload.getErrorCode()) {
                // The three failure cases share one title and differ only in the description, and
                // each still names the payee and amount.
                case "UPI_TRANSACTION_EXPIRED":
                    title = context.getString(R.string.upi_transaction_failure_title);
                    desc = context.getString(R.string.upi_transaction_failure_expired_desc, messagePayload.getPayeeName(), StringUtils.getFormattedIndianCurrencyWithSymbol(messagePayload.getAmount()));
                    break;
                case "UPI_INVALID_AMOUNT":
                    title = context.getString(R.string.upi_transaction_failure_title);
                    desc = context.getString(R.string.upi_transaction_failure_invalid_amount_desc, messagePayload.getPayeeName(), StringUtils.getFormattedIndianCurrencyWithSymbol(messagePayload.getAmount()));
                    break;
                case "UPI_INVALID_PAYEE_CODE":
                    title = context.getString(R.string.upi_transaction_failure_title);
                    desc = context.getString(R.string.upi_transaction_failure_invalid_payee_desc, messagePayload.getPayeeName(), StringUtils.getFormattedIndianCurrencyWithSymbol(messagePayload.getAmount()));
                    break;
                default:
                    return null;
            }

        }
        Intent intent = new Intent(context, messageModel.getTargetActivity());


        // Flags to open the target in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The whole model travels with the intent under "ARG_MESSAGE_MODEL" for the opened
        // activity to read.
        intent.putExtra("ARG_MESSAGE_MODEL", messageModel);


        // The message code is the request code, so messages with different codes get separate
        // pending intents. FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE is only
        // passed from API 23, where the flag first exists.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, messageModel.getMessageCode(), intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        // This channel id must equal the one created in buildNotificationChannel. Auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_noti_icon)
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setChannelId("imps_status_updates").setContentIntent(pendingIntent);

        // Big-text style lets the full description show when the notification is expanded instead
        // of being cut to one line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(desc);

        builder.setStyle(bigTextStyle);

        return builder.build();
    }


    @Override
    public void buildNotificationChannel(Context mContext, NotificationManager mNotificationManager) {
        // Channels exist only from API 26, so older versions create nothing here. Creating a
        // channel whose id already exists does not change the importance the system already holds
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = mContext.getResources().getString(R.string.channel_imps_status_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel("imps_status_updates", name, importance);
            mChannel.setShowBadge(true);
            mChannel.setDescription(mContext.getResources().getString(R.string.channel_imps_status_description));
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * The event is handed on before polling stops. A model without a payload leaves polling
     * running.
     */
    @Override
    public void onExecute(Context context, MessageModel messageModel) {
        notifyEvent(new UpiConfirmCollectNotificationEvent(context, messageModel));
        if (messageModel.getMessagePayload() != null)
            stopPolling(context, messageModel);
    }


    public static class UpiConfirmCollectNotificationEvent extends BaseNotificationEvent {

        public UpiConfirmCollectNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }

    }
}
