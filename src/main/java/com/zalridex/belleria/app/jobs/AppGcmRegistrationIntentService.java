/*
 * Background job that registers the FCM token. onHandleWork takes the token from the
 * KEY_FIREBASE_TOKEN extra, or fetches it from FirebaseMessaging when the extra is absent, empty
 * or the text "null". manageTokenRegistration then resets the sent flag if the token changed,
 * hands the token to MoEngage, uploads it through CustomerService when it is not yet sent and a
 * customer id exists, and subscribes to TOPICS. GcmPreferencesManager holds the saved token and
 * sent flag, which AppFirebaseMessagingService also writes. Every run ends with a
 * GCM_REGISTRATION_COMPLETE local broadcast.
 */
package com.zalridex.belleria.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.mi.MoEMiPushHelper;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.libs.base.model.GcmRegistrationModel;
import com.zalridex.belleria.app.libs.base.store.GcmPreferencesManager;

import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class AppGcmRegistrationIntentService extends JobIntentService {

    /**
     * JobIntentService needs one fixed job id per service class, reused on every enqueue.
     */
    private static final int JOB_ID = 1001;
    public static final String KEY_FIREBASE_TOKEN = "fcm_token";
    private static final String TAG = AppGcmRegistrationIntentService.class.getSimpleName();
    private static final String[] TOPICS = {
            "global"
    };

    public static final String GCM_REGISTRATION_COMPLETE = "GCM_REGISTRATION_COMPLETE";
    /**
     * Set on each run. Method parameters named token shadow it in the helpers.
     */
    private String token = "";

    public static void enqueueWork(Context context,
                                   Intent work) {
        JobIntentService.enqueueWork(context, AppGcmRegistrationIntentService.class, JOB_ID, work);
    }

    @Override
    public void onHandleWork(Intent intent) {

        try {

            if (intent.hasExtra(KEY_FIREBASE_TOKEN)) {
                token = intent.getStringExtra(KEY_FIREBASE_TOKEN);
            }else{
                token = null;
            }

            // The "null" text check also catches a token that was turned into a string from null.
            if (token == null || token.equals("") || token.equals("null")) {
                try {
                    // Tasks.await blocks until the token task finishes. This is allowed because
                    // onHandleWork runs off the main thread, where Tasks.await would throw.
                    token = Tasks.await(FirebaseMessaging.getInstance().getToken());
                    manageTokenRegistration(token);
                } catch (ExecutionException e) {
                    Timber.i("Failed to get firebase token");
                    Timber.i(e.getCause());
                }
            } else {
                manageTokenRegistration(token);
            }

        } catch (Exception e) {
            Timber.i("Failed to complete token refresh");
            Timber.i("Message:%s", e.getMessage());
            Timber.e(new IllegalStateException("Firebase token generation failed"));
            // Leaving the flag false makes a later run upload the token again.
            GcmPreferencesManager.getInstance(this).setTokenSentToServer(false);
        }

        //Notify that registration has completed.
        Intent registrationComplete = new Intent(GCM_REGISTRATION_COMPLETE);
        // Sent after both the success and failure paths, so receivers cannot treat it as success.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void manageTokenRegistration(String token) {

        //check if a new token differs from the saved one.
        String oldToken = GcmPreferencesManager.getInstance(this).getToken();
        // An equal token keeps the current flag, so a token already uploaded is not sent twice. A
        // null token skips the reset.
        if (token != null && !token.equals(oldToken)) {
            GcmPreferencesManager.getInstance(this).setTokenSentToServer(false);
        }

        sendRegistrationToServer(token);
        subscribeTopics(token);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendRegistrationToServer(String token) {

        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();

        //MOENGAGE - START
        // Sends the token to MoENGAGE
        MoEFireBaseHelper.getInstance().passPushToken(getApplicationContext(), token);
        // On MIUI devices the token is also passed to Mi push.
        if(MoEMiPushHelper.getInstance().isMiUiDevice())
            MoEMiPushHelper.getInstance().passPushToken(getApplicationContext(), token);
        //MOENGAGE - END

        // Check if token is saved to server and
        // whether a customer id is available to make the request.
        if (!GcmPreferencesManager.getInstance(this).isTokenSentToServer() && !TextUtils.isEmpty(customerId)) {
            Timber.i("Sending FCM registration token to the server");
            CustomerService cs = new CustomerService(this);
            GcmRegistrationModel model = new GcmRegistrationModel();
            model.setPlatform("android");
            model.setType("fcm");
            model.setRegToken(token);
            cs.saveFcmToken(model, new DomainCallback() {

                @Override
                public void onSuccess(DomainModel model) {
                    //Flag fcm token has been saved to server.
                    GcmPreferencesManager.getInstance(AppGcmRegistrationIntentService.this).setToken(token);
                    GcmPreferencesManager.getInstance(AppGcmRegistrationIntentService.this).setTokenSentToServer(true);
                    Timber.i("Successfully saved  registration token to the sever");
                }

                // The flag stays false here, so the next run with a customer id retries the
                // upload.
                @Override
                public void onFailure(DomainErrors errors) {
                    //Failed to save GCM Token
                    //Fail quietly and don't make any changes here.
                    Timber.w("Unable to save the registration token to the sever");
                }
            });
        } else {
            Timber.i("Not saving registration token to the sever.Already saved or customer id not found");
        }

    }

    /**
     * The token only gates the loop. Subscription runs once for each name in TOPICS.
     */
    private void subscribeTopics(String token) {

        if(token != null) {
            for (String topic : TOPICS) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            }
        }else{
            Timber.i("cannot subscribe to topics with null token");
        }
    }

}
