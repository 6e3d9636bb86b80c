/*
 * Fetches the current loan status from the server when a loan-status message runs, and turns a
 * settled status into app state, an event, referral codes and a notification. onExecute enqueues
 * the request through LoanApi. The callback saves the response into the application preferences.
 * Once the status is known and no longer APPLIED, it records the status, clears the
 * banker-approval polling flag, posts a LoanStatusNotificationEvent, stops polling and applies a
 * referral code. When nothing subscribes to that event, the base class's NoSubscriberEvent handler
 * calls buildNotification here to show a system notification instead.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class LoanStatusChangeMessageTask extends MessageTask {

    private static final String TAG = LoanStatusChangeMessageTask.class.getSimpleName();

    /**
     * Asynchronous: the method returns as soon as the request is queued, and every effect happens
     * later in one of the two callbacks.
     */
    private void getLoanStatus(final Context context,
                               final MessageModel messageModel) {
        ApiClient.createService(LoanApi.class)
                .getLoanStatus()
                .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
                    @Override
                    public void onFailure(Failure failure) {
                        // A failed request only logs; nothing is stored and polling is not stopped
                        // here.
                        Log.e(TAG, "Error getting loan status");
                    }

                    @Override
                    public void onSuccess(Entity entity) {
                        // Responses of any other class are ignored, just as if the status had not
                        // changed.
                        if (ResponseErrors.checkResponseClass(entity, LoanResponse.class)) {
                            LoanResponse resp = (LoanResponse)entity;
                            String lmsStatus = resp.getLoanStatus();

                            // The full response is stored before the status is examined, so the
                            // preferences reflect the server even while the status is still
                            // APPLIED or unrecognised.
                            MTApplication.getInstance().getPreferences().applyLoanResponse(resp, true);
                            Log.i(TAG, "Getting Loan Response : " + lmsStatus);
                            // A null status, like APPLIED, means no decision yet: nothing below
                            // runs and this callback does not stop polling.
                            LoanStatus status = LoanStatus.forKey(lmsStatus);
                            if (status != null && status != LoanStatus.APPLIED) {
                                MTApplication.getInstance().getPreferences().setLoanStatus(lmsStatus);
                                MTApplication.getInstance().getPreferences().setBankerApprovalPolling(false);
                                // The event is posted before polling stops; if no subscriber
                                // receives it, MessageTask.onEvent falls back to buildNotification
                                // below.
                                notifyEvent(new LoanStatusNotificationEvent(context, messageModel));
                                stopPolling(context, messageModel);
                                // SUCCESS and APPROVED apply "TU2_SUCCESS" through
                                // applyReferralCodeOnce and refetch the partner bank
                                // configuration. REJECTED and NO_HIT apply "TU2_REJECT". Any other
                                // settled status does nothing more.
                                switch (status) {
                                    case SUCCESS:
                                    case APPROVED: {
                                        CyveRiaManager.getInstance().applyReferralCodeOnce("TU2_SUCCESS", true);
                                        PartnerBankConfigRepository.getInstance().fetch(null, false);
                                        break;
                                    }
                                    case REJECTED:
                                    case NO_HIT:
                                        CyveRiaManager.getInstance().applyReferralCode("TU2_REJECT");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void onExecute(Context context, MessageModel messageModel) {

        Log.i(TAG, "*** onExecute() : " + messageModel.getMessageType());

        // The status request is only enqueued here; the stop below does not wait for its result.
        getLoanStatus(context, messageModel);

        // A non-null payload (the raw JSON string that MessageModel.create stores for this type)
        // ends polling at once. With a null payload, polling is ended only by the callback once
        // the status settles.
        if (messageModel.getMessagePayload() != null) {
            stopPolling(context, messageModel);
        }
    }

    @Override
    public Notification buildNotification(Context context, MessageModel messageModel) {

        // Returns null when any input is missing, which makes MessageTask.sendNotification skip
        // posting.
        if (messageModel != null
                && messageModel.getTargetActivity() != null
                && context != null) {

            String contentTitle = "Application Status Updated";
            String contentText = "Tap here to see updated status";

            // Create intent
            Intent intent = new Intent(context, messageModel.getTargetActivity());
            // Activity flags to be set : Brings the target activity to front if it is in
            // back stack and clears all above activities in stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The request code is the message code, 37001 for models built by MessageModel.create;
            // FLAG_ONE_SHOT lets the pending intent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    messageModel.getMessageCode(), // Use message model code for unique pending intent for each message
                    intent,
                    PendingIntent.FLAG_ONE_SHOT);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_noti_icon)
                            .setContentTitle((CharSequence) contentTitle)
                            .setContentText(contentText)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pendingIntent);

            return notificationBuilder.build();
        }

        return null;
    }

    /**
     * Event type posted to EventBus carrying the context and model, so subscribers can react to a
     * settled loan status and the no-subscriber fallback can build the notification.
     */
    public static class LoanStatusNotificationEvent extends BaseMessageModel {

        public LoanStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }
}
