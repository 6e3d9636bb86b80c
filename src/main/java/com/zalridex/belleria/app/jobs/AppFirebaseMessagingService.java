/*
 * Receives FCM push messages and token refreshes. Messages from a topic sender, or carrying the
 * "af-uinstall-tracking" key, are dropped. Payloads that MoEPushHelper recognises go to
 * MoEFireBaseHelper, and the rest that have a non-empty "type" become a MessageModel run by
 * MessageTask. A new token clears the stored sent flag, is queued to
 * AppGcmRegistrationIntentService, and is passed to AppsFlyer for uninstall tracking.
 */
package com.zalridex.belleria.app.jobs;

import android.content.Intent;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.store.GcmPreferencesManager;

import java.util.Map;

import timber.log.Timber;

/**
 * Handles FCM notification from server
 */

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = AppFirebaseMessagingService.class.getSimpleName();

    /**
     * True only when MoEPushHelper recognises the payload and its "moe-x-handle-by" entry equals
     * "application". Calling equals on the constant yields false when the entry is absent.
     */
    private boolean isMoeNotificationHandledByApp(Map<String ,String> data){
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(data)
                && "application".equals(data.get("moe-x-handle-by")) ;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String type = remoteMessage.getData().get("type");
        String message = remoteMessage.getData().get("message");
        Map<String ,String> data = remoteMessage.getData();

        Timber.d("From         : %s", remoteMessage.getFrom());
        Timber.d("Message Type : %s", type);
        Timber.d("Message      : %s", message);
        Timber.d("Payload      : %s", data);
        // This check runs after the logging, so dropped messages are still logged.
        if (remoteMessage.getFrom().startsWith("/topics/") || remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            return ;
        }
        // Payloads accepted by the MoEPushHelper check go to the moengage handler. Only the remaining
        // messages, and only those with a non-empty type, become a MessageTask.
        if(MoEPushHelper.getInstance().isFromMoEngagePlatform(data)){
            MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(), data);
        } else if (!TextUtils.isEmpty(type)) {
            MessageTask.execute(this, MessageModel.create(type, message));
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Timber.d("FCM Token:%s ", token);

        // Clearing the flag lets the registration job upload this token, even if it equals the
        // saved one.
        GcmPreferencesManager.getInstance(this).setTokenSentToServer(false);


        //MoENGAGE - START
        // Service for the token to be sent to Moengage server
        Intent intent = new Intent();
        // The token travels as the KEY_FIREBASE_TOKEN extra. Without it, the job fetches the token
        // itself.
        intent.putExtra(AppGcmRegistrationIntentService.KEY_FIREBASE_TOKEN, token);
        AppGcmRegistrationIntentService.enqueueWork(this, intent);
        //MOENGAGE - END
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }


}
