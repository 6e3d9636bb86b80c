/*
 * Posts a notification built from the NotificationPayload a message carries: title, text, optional
 * deep link and optional image URL. With an image URL, onExecute downloads the image
 * asynchronously through OkHttp and posts from the callback. The notification gets a big picture
 * if the bytes decode and none if the request fails. Without an image URL it posts at once.
 * Polling stops as soon as posting or the download has been started, and notifications use the
 * "belleria" channel that buildNotificationChannel registers on API 26 and above.
 */
package com.zalridex.belleria.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.belleria.messenger.model.NotificationPayload;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class that will send notification messages to user's device
 *
 */
public class NotificationMessageTask extends MessageTask {

    private static final String TAG = NotificationMessageTask.class.getSimpleName();

    /**
     * Builds and posts a notification from the given payload, with an optional big picture
     */
    private void sendNotification(Context context, MessageModel messageModel, NotificationPayload payload, Bitmap notificationBM) {
        String notificationTitle = payload.getTitle();
        String notificationContent = payload.getDescription();
        String deepLinkUri = payload.getDeepLink();

        // The target activity receives the whole message model under "ARG_MESSAGE_MODEL". When the
        // payload has a deep link, the parsed link becomes the intent data.
        Intent mainNotificationIntent = new Intent(context, messageModel.getTargetActivity());
        mainNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainNotificationIntent.putExtra("ARG_MESSAGE_MODEL", messageModel);

        if (!TextUtils.isEmpty(deepLinkUri)) {
            mainNotificationIntent.setData(Uri.parse(deepLinkUri));
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and matching intent. The tap then delivers the latest message model rather
        // than an older one.
        PendingIntent mainNotificationPendingIntent =
                PendingIntent.getActivity(context, messageModel.getMessageCode(), mainNotificationIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // "belleria" must match the channel id created below. The stream type applies only before
        // API 26.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_noti_icon)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationContent)
                        .setAutoCancel(true)
                        .setSound(notificationSoundUri, AudioManager.STREAM_NOTIFICATION)
                        .setChannelId("belleria")
                        .setContentIntent(mainNotificationPendingIntent);

        // The big picture style is added only when a bitmap arrived, and its summary repeats the
        // content text for the expanded view.
        if (notificationBM != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(notificationBM)
                    .setSummaryText(notificationContent));
        }
        Notification notification = notificationBuilder.build();
        // Posting is delegated to the base class, with the message code passed as the notification
        // id.
        sendNotification(context, notification, messageModel.getMessageCode());
    }


    @Override
    public void buildNotificationChannel(Context context, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("belleria", context.getResources().getString(R.string.belleria),
                    NotificationManager.IMPORTANCE_HIGH);
            Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(notificationSoundUri, audioAttributes);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            // VISIBILITY_SECRET keeps notifications of this channel off the lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setDescription(context.getResources().getString(R.string.channel_default_description));
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onExecute(final Context context, final MessageModel messageModel) {
        Object messagePayload = messageModel.getMessagePayload();
        // A null payload or one of another type posts nothing and does not stop polling.
        if (messagePayload != null && messagePayload instanceof NotificationPayload) {
            final NotificationPayload notificationPayload = (NotificationPayload) messagePayload;

            String imageUrl = notificationPayload.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {

                // A new client is built for each message with an image. The call is asynchronous,
                // so onExecute returns and stops polling before the image is fetched.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(imageUrl)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed download still posts the notification without a picture. This
                        // runs on an OkHttp background thread, not the caller's.
                        sendNotificationFromCallback(NotificationMessageTask.this, context, messageModel, notificationPayload, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Bitmap notificationBitmap;
                        try {
                            // decodeStream returns null for bytes it cannot decode, which yields a
                            // plain notification. The finally block closes the response even if
                            // decoding throws.
                            notificationBitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        } finally {
                            response.close();
                        }
                        sendNotificationFromCallback(NotificationMessageTask.this, context, messageModel, notificationPayload, notificationBitmap);
                    }
                });
            } else {
                // There is no image to download, send notification directly
                sendNotification(context, messageModel, notificationPayload, null);
            }

            // Stop polling for this message
            MessageTask.stopPolling(context, messageModel);

        }

    }

    /**
     * Static bridge that posts on the given task instance; the download callbacks pass the
     * enclosing NotificationMessageTask.
     */
    public static void sendNotificationFromCallback(NotificationMessageTask notificationMessageTask, Context context, MessageModel messageModel, NotificationPayload notificationPayload, Bitmap notificationBitmap) {
        // Send the notification
        notificationMessageTask.sendNotification(context, messageModel, notificationPayload, notificationBitmap);
    }

    public static String getLogTag() {
        return TAG;
    }
}
