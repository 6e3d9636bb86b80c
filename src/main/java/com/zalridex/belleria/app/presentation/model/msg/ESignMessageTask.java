/*
 * Handles an e-sign message by fetching the e-sign status for the stored customer id from the
 * server. The response is saved to preferences and decides whether polling stops and whether a
 * notification is sent. The request is asynchronous, so onExecute returns right away. When the
 * message has a payload, onExecute's own stopPolling runs before the response arrives.
 * buildNotification gives a fixed e-sign notification for any message with a target activity and a
 * context.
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

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.api.ESignService;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.ESign;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;

public class ESignMessageTask extends MessageTask {

    private static final String TAG = ESignMessageTask.class.getSimpleName();

    private void getESignStatus(final Context context, final MessageModel msgModel) {
        // The stored customer id is sent as the user name for the status request.
        String userName = MTApplication.getInstance().getPreferences().getCustomerId();
        ApiClient.createService(ESignService.class).getESignStatus(userName)
                .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            @Override
            public void onSuccess(Entity data) {
                // Responses that are not an ESign entity are ignored, so nothing is stored and
                // polling is left as it was.
                if (ResponseErrors.checkResponseClass(data, ESign.class)) {

                    ESign esign = (ESign) data;
                    AnalyticsEvents.logESignStatus(esign);
                    String eSignStatus = esign.getStatus();
                    // The status is saved before the emptiness check, so an empty or null status
                    // is also written to preferences.
                    MTApplication.getInstance().getPreferences().setEsignStatus(eSignStatus);
                    // A null string would throw in the String switch below, so empty and null
                    // statuses return here.
                    if (TextUtils.isEmpty(eSignStatus)) return;

                    // NOT_ELIGIBLE, COMPLETE and ERROR stop polling, and ELIGIBLE sends a
                    // notification before stopping. WAITING, or any string not listed, leaves
                    // polling running so a later message asks again. Matching is case-sensitive,
                    // so "eligible" counts as unlisted.
                    switch (eSignStatus) {
                        case "NOT_ELIGIBLE":
                            stopPolling(context, msgModel);
                            break;
                        case "ELIGIBLE":
                            sendNotification(context, msgModel);
                            stopPolling(context, msgModel);
                            break;
                        case "COMPLETE":
                            stopPolling(context, msgModel);
                            break;
                        case "ERROR":
                            stopPolling(context, msgModel);
                            break;
                        case "WAITING":
                            break;
                        //Keep Polling
                    }
                }
            }

            @Override
            public void onFailure(Failure error) {
                // A failure is only logged; polling is not stopped and nothing is retried here.
                Log.e(TAG, "Error getting E-Sign status");
            }
        }));
    }

    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        // The message code and type are not checked, so every qualifying message gets the same
        // title and text.
        if (msgModel != null && msgModel.getTargetActivity() != null && context != null) {
            Intent intent = new Intent(context, msgModel.getTargetActivity());
            intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The message code is the request code, and FLAG_UPDATE_CURRENT replaces the extras of
            // an existing matching PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, msgModel.getMessageCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setContentTitle("E-Sign Application Form")
                    .setContentText("Checkout E-Sign option under menu to sign your documents")
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            return notificationBuilder.build();
        }
        return null;
    }


    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        getESignStatus(context, msgModel);
        // enqueue has already returned, so this runs before the status response is handled.
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }

    public static class ESignStatusNotificationEvent extends BaseMessageModel {

        public ESignStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
