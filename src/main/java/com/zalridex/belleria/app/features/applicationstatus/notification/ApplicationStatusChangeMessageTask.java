/*
 * Handles application-status push messages. onExecute posts a notification event and stops polling
 * when the message has a payload. buildNotification returns a tappable notification only when the
 * message and user state allow it, and returns null otherwise. buildNotificationChannel registers,
 * on Android O and later, the channel that notification is posted to. The channel id
 * "application_status_updates" appears in both build methods and must stay identical, or
 * notifications on O+ would target a channel that does not exist.
 */
package com.zalridex.belleria.app.features.applicationstatus.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

public class ApplicationStatusChangeMessageTask extends MessageTask {
    private static final String TAG = "ApplicationStatusChangeMessageTask";

    /**
     * Adds nothing beyond the base event; only its distinct type separates it from other
     * notification events.
     */
    public static class ApplicationStatusNotificationEvent extends BaseNotificationEvent {

        public ApplicationStatusNotificationEvent (Context context, MessageModel m) {
            super (context, m);
        }
    }

    @Override
    public void onExecute (Context context, MessageModel messageModel) {
        // The event is posted for every message, before the payload check.
        notifyEvent (new ApplicationStatusNotificationEvent (context, messageModel));
        // Polling is stopped only when a payload came with the message.
        if (messageModel.getMessagePayload() != null) {
            stopPolling (context, messageModel);
        }
    }

    @Override
    public Notification buildNotification (Context context, MessageModel messageModel) {
        // Any missing input, or a message code other than the application-status update, yields no
        // notification.
        if (messageModel == null || messageModel.getTargetActivity() == null || context == null || messageModel.getMessageCode() != MessageModel.MSG_CODE_APPLICATION_STATUS_UPDATE) {
            return null;
        }

        Intent intent = new Intent (context, messageModel.getTargetActivity());
        // The whole message model rides along as an extra, so the target activity can read it back
        // under "ARG_MESSAGE_MODEL".
        intent.putExtra ("ARG_MESSAGE_MODEL", messageModel);
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // replaces whatever task was already running.
        intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is the message code, so later updates reuse the same PendingIntent and
        // UPDATE_CURRENT swaps in the newest extras. FLAG_IMMUTABLE exists only from API 23, which
        // is why it is added conditionally.
        PendingIntent pendingIntent = PendingIntent.getActivity (context, messageModel.getMessageCode(), intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        (PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                        (PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));


        Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);

        // A notification is shown when bank formalities are complete, or when the partner is none
        // of the ten listed and a locked Aadhaar card has a displayable number. For example, a
        // listed partner without completed formalities gets null. A null partner counts as
        // unlisted, because equals on a constant returns false for null.
        boolean isBankFormalitiesCompleted = MTApplication.getInstance().getPreferences().
                getBankFormalitiesComplete();
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();
        boolean isAadhaarAvailable =  aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar());

        if (isBankFormalitiesCompleted
                || ((!BelleRiaPartner.IDFC.equals(partner) && !BelleRiaPartner.DMI.equals(partner) && !BelleRiaPartner.MUSKMELON.equals(partner)
                && !BelleRiaPartner.INCRED.equals(partner) && !BelleRiaPartner.TAPSTART.equals(partner) && !BelleRiaPartner.CHOLAMANDALAM.equals(partner)
                && !BelleRiaPartner.LENDBOX.equals(partner) && !BelleRiaPartner.FULLERTON.equals(partner) && !BelleRiaPartner.CREDITSAISON.equals(partner)
                && !BelleRiaPartner.HDBFS.equals(partner)) && isAadhaarAvailable)
                ) {
            // setChannelId is what routes this notification to the channel created below on O+,
            // and auto-cancel dismisses it when tapped.
            return new NotificationCompat.Builder (context)
                    .setSmallIcon (R.drawable.ic_noti_icon)
                    .setContentTitle ("Application Status Updated")
                    .setContentText ("Tap to track the latest status of your application")
                    .setAutoCancel (true)
                    .setChannelId ("application_status_updates")
                    .setSound (defaultSoundUri)
                    .setContentIntent (pendingIntent)
                    .build();
        }
        else{
            return null;
        }
    }

    @Override
    public void buildNotificationChannel (Context context, NotificationManager manager) {
        // Notification channels exist only from API 26, so on older versions this method creates
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the notification make sound and appear as a heads-up.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel (
                    "application_status_updates",
                    context.getResources().getString (R.string.channel_application_status_name),
                    importance
            );

            Uri myUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType (AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage (AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // On O+ the channel's sound takes precedence over the sound set on the builder.
            notificationChannel.setSound (myUri, audioAttributes);

            notificationChannel.setShowBadge (true);

            String descriptionText = context.getResources().getString (R.string.channel_application_status_description);
            notificationChannel.setDescription (descriptionText);

            // If the channel already exists, its sound and importance are not changed by calling
            // this again.
            manager.createNotificationChannel (notificationChannel);
        }
    }
}
