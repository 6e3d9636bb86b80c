/*
 * Turns an application-status message into an event for subscribers and, when needed, a system
 * notification. onExecute posts an ApplicationStatusNotificationEvent and stops polling if the
 * message carries a payload. buildNotification returns null unless the message, its target
 * activity and the context are all present and the code is MSG_CODE_APPLICATION_STATUS_UPDATE.
 * Even then it shows nothing unless bank formalities are complete, or Aadhaar has been added for a
 * partner bank that does not allow skipping it. A tap opens the target activity with the message
 * attached.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.ApplicationStatusPayload;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;

public class ApplicationStatusChangeMessageTask extends MessageTask {

    private static final String TAG = ApplicationStatusChangeMessageTask.class.getSimpleName();


    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (msgModel != null && msgModel.getTargetActivity() != null && context != null) {
            int messageId = msgModel.getMessageCode();
            String notificationTitle = null;
            String notificationMessage = null;
            // Only MSG_CODE_APPLICATION_STATUS_UPDATE has text; any other code returns null before
            // an intent is built.
            switch (messageId) {
                case MessageModel.MSG_CODE_APPLICATION_STATUS_UPDATE:
                    notificationTitle = "Application Status Updated";
                    notificationMessage = "Tap to track the latest status of your application";
                    break;
                default:
                    return null;
            }

            // Create an intent to open the target activity
            PendingIntent pendingIntent = null;
            Intent intent = new Intent(context, msgModel.getTargetActivity());
            intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The message code serves as the request code. FLAG_UPDATE_CURRENT gives an existing
            // matching PendingIntent the latest message's extras, and FLAG_ONE_SHOT allows it to
            // be sent only once.
            pendingIntent = PendingIntent.getActivity(context, messageId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The payload must be a String or null; any other type fails this cast.
            String payload = (String) msgModel.getMessagePayload();
            ApplicationStatusPayload statusPayload = null;
            // Parsing happens only for non-empty text, and Gson throws JsonSyntaxException on
            // malformed JSON.
            if (!TextUtils.isEmpty(payload)) {
                Gson gson = new Gson();
                statusPayload = gson.fromJson(payload, ApplicationStatusPayload.class);
            }

            boolean isFormalitiesComplete = MTApplication.getInstance().getPreferences().isBankFormalitiesComplete();


            AadhaarCard mAadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
            BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();
            // Comparing on the constants means a null partner counts as not skippable.
            boolean isSkippableAadhaar = BelleRiaPartner.IDFC.equals(partner) || BelleRiaPartner.DMI.equals(partner);
            // Aadhaar counts as added only if a card is stored and its displayable value is
            // non-empty.
            boolean isAadharAdded = mAadhaarCard != null && !TextUtils.isEmpty(mAadhaarCard.getDisplayableAadhaar());

            // Worked cases: formalities complete shows the notification whatever the Aadhaar
            // state. Formalities incomplete, partner DMI, Aadhaar added gives skippable true, so
            // the inner test is false and null is returned. Formalities incomplete, another
            // partner, Aadhaar added shows it.
            if (!(isFormalitiesComplete
                    // we do not show notification if aadhaar is not added or skipped
                    || (!isSkippableAadhaar && isAadharAdded))) {
                return null;
            }


            // This is a simple push notification
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMessage)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            return notificationBuilder.build();
        }
        return null;
    }

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Log.i(TAG, "*** onExecute() : " + msgModel.getMessageType());
        // The event is posted for every message, whatever its code and whether or not a
        // notification would be built.
        notifyEvent(new ApplicationStatusNotificationEvent(context, msgModel));
        // Polling stops only when the message carries a payload.
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }

    /**
     * A distinct event type with no fields of its own, so subscribers can tell application-status
     * events apart.
     */
    public static class ApplicationStatusNotificationEvent extends BaseMessageModel {

        public ApplicationStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
