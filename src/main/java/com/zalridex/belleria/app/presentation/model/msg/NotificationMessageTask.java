/*
 * Shows a push notification built from a NotificationPayload, optionally with a downloaded image.
 * onExecute acts only on a NotificationPayload. When an image URL is given, it downloads the image
 * through OkHttp on a background thread. On download success, download failure, or when there is
 * no URL, it calls the private sendNotification overload. That overload builds the notification
 * with an optional deep link and posts it through the base class under the message code.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import com.belleria.messenger.model.NotificationPayload;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.zalridex.belleria.app.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NotificationMessageTask extends MessageTask {

    private static final String TAG = NotificationMessageTask.class.getSimpleName();

    /**
     * Distinct from the base overloads by its payload and bitmap parameters; it may run on
     * OkHttp's callback thread when an image was requested.
     */
    private void sendNotification(Context context, MessageModel messageModel, NotificationPayload notifyPayload, Bitmap bitmap) {

            String contentTitle = notifyPayload.getTitle();
            String contentText = notifyPayload.getDescription();;

            String deepLink = notifyPayload.getDeepLink();

            // Create intent
            Intent intent = new Intent(context, messageModel.getTargetActivity());
            // Activity flags to be set : Brings the target activity to front if it is in
            // back stack and clears all above activities in stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Set model as extra on intent
            intent.putExtra(MessageModel.ARG_MESSAGE_MODEL, messageModel);

            // Set deep link
            if (!TextUtils.isEmpty(deepLink)) {
                // Only a non-empty deep link becomes the intent's data URI; otherwise the intent
                // just opens the target activity.
                Uri deepLinkUri = Uri.parse(deepLink);
                intent.setData(deepLinkUri);
            }

            // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with the same
            // request code. Models from create all use 37100, so a newer notification's model and
            // deep link replace an older one's; FLAG_ONE_SHOT limits the intent to one use.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    messageModel.getMessageCode(), // Use message model code for unique pending intent for each message
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_noti_icon)
                            .setContentTitle((CharSequence) contentTitle)
                            .setContentText(contentText)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pendingIntent);

            // Without a bitmap the notification is plain text; with one, the content text also
            // serves as the summary under the large picture.
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat
                        .BigPictureStyle()
                        .bigPicture(bitmap)
                        .setSummaryText(contentText);
                notificationBuilder.setStyle(style);
            }

            Notification notification = notificationBuilder.build();
            // Posted under the message code, so a new notification of this type replaces the one
            // already shown.
            sendNotification(context, notification, messageModel.getMessageCode());
    }

    @Override
    public void onExecute(final Context context, final MessageModel messageModel) {

        Log.i(TAG, "*** onExecute() : " + messageModel.getMessageType());

        Object messagePayload = messageModel.getMessagePayload();

        // Other payloads, including null or an unparsed JSON string, make this method do nothing.
        if (messagePayload != null && messagePayload instanceof NotificationPayload) {

            final NotificationPayload notifyPayload = (NotificationPayload) messagePayload;

            String imageUrl = notifyPayload.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Download the image from server in background thread
                Log.d(TAG, "Loading image from server : " + imageUrl);
                OkHttpClient client = new OkHttpClient();
                Request request = new Request
                        .Builder()
                        .url(imageUrl)
                        .build();
                // enqueue returns immediately; the notification is sent later from one of these
                // callbacks.
                client.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "Unable to get the image url from server", e);
                        // A failed download still shows the notification, just without an image.
                        sendNotification(context, messageModel, notifyPayload, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Bitmap bitmap;
                        try {
                            // OkHttp calls onResponse for HTTP error statuses too; if the body is
                            // not a decodable image, decodeStream returns null and the
                            // notification has no picture.
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        } finally {
                            // Closing in finally releases the connection even when decoding
                            // throws.
                            response.body().close();
                        }
                        sendNotification(context, messageModel, notifyPayload, bitmap);
                    }
                });
            } else {
                sendNotification(context, messageModel, notifyPayload, null);
            }

            // Runs right after the request is enqueued, without waiting for the download.
            stopPolling(context, messageModel);
        }
    }
}
