/*
 * Checks the pre-approval status of the application whose id is stored in the preferences, and
 * turns a settled status into app state, an event, referral codes and a notification. The flow
 * mirrors the loan-status task. onExecute enqueues the request, and the callback stores the
 * response. Once the status is known and not APPLIED, the callback records it, clears the
 * pre-approval-initiated flag, posts a PreApplicationStatusNotificationEvent and stops polling. If
 * nothing subscribes to that event, the base class shows buildNotification's result.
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

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class PreApplicationStatusChangeMessageTask extends MessageTask {

    private static final String TAG = PreApplicationStatusChangeMessageTask.class.getSimpleName();

    /**
     * Asynchronous: returns once the request is queued. The id is read at each call, so a change
     * in the preferences affects the next request.
     */
    private void getPreApprovalStatus(final Context context, final MessageModel messageModel) {

        String preApprovalId = MTApplication.getInstance().getPreferences().getPreApprovalId();
        ApiClient.createService(LoanApi.class)
                .getPreApprovalStatus(preApprovalId)
                .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
                    @Override
                    public void onFailure(Failure failure) {
                        // Failures only log; nothing is stored and polling is not stopped.
                        Log.e(TAG, "Error getting pre approval status");
                    }

                    @Override
                    public void onSuccess(Entity entity) {
                        if (ResponseErrors.checkResponseClass(entity, LoanResponse.class)) {
                            LoanResponse resp = (LoanResponse)entity;
                            // Reads the pre-approval status field of the response, not the loan
                            // status used by LoanStatusChangeMessageTask.
                            String lmsStatus = resp.getPreApprovalStatus();
                            // Stored before the status check, so the preferences reflect the
                            // response even while the status is still APPLIED.
                            MTApplication.getInstance().getPreferences().applyLoanResponse(resp, true);
                            Log.i(TAG, "Getting pre-approval response : " + lmsStatus);
                            LoanStatus status = LoanStatus.forKey(lmsStatus);
                            // A null or APPLIED status skips everything below, and this callback
                            // does not stop polling.
                            if (status != null && status != LoanStatus.APPLIED) {
                                MTApplication.getInstance().getPreferences().setPreApprovalStatus(lmsStatus);
                                MTApplication.getInstance().getPreferences().setLoanPreApprovalInitiated(false);
                                // If no subscriber receives this event, MessageTask.onEvent shows
                                // buildNotification's result.
                                notifyEvent(new PreApplicationStatusNotificationEvent(context, messageModel));
                                stopPolling(context, messageModel);
                                switch (status) {
                                    case SUCCESS:
                                    case APPROVED: {
                                        // "TU1_SUCCESS" is applied once. When the response says
                                        // bank statements are waived, "TU2_SUCCESS" is also
                                        // applied once and the application-submitted analytics
                                        // event is logged.
                                        CyveRiaManager.getInstance().applyReferralCodeOnce("TU1_SUCCESS", true);
                                        if (resp.getBankStatementsWaived()) {
                                            CyveRiaManager.getInstance().applyReferralCodeOnce("TU2_SUCCESS", true);
                                            AnalyticsEvents.logApplicationSubmitted();
                                        }
                                        break;
                                    }
                                    case REJECTED:
                                    case NO_HIT:
                                        // Rejections use the plain applyReferralCode, not the
                                        // once-only variant.
                                        CyveRiaManager.getInstance().applyReferralCode("TU1_REJECT");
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

        getPreApprovalStatus(context, messageModel);

        // A non-null payload (the raw JSON kept by MessageModel.create) stops polling at once,
        // before the queued request returns. With a null payload, only the callback stops it.
        if (messageModel.getMessagePayload() != null) {
            stopPolling(context, messageModel);
        }
    }

    @Override
    public Notification buildNotification(Context context, MessageModel messageModel) {

        // A missing context, model or target activity yields null, so nothing is posted.
        if (messageModel != null
                && messageModel.getTargetActivity() != null
                && context != null) {

            String contentTitle = "Pre-Approval Status Updated";
            String contentText = "Tap here to see updated status";

            // Create intent
            Intent intent = new Intent(context, messageModel.getTargetActivity());
            // Activity flags to be set : Brings the target activity to front if it is in
            // back stack and clears all above activities in stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The request code is fixed at 0 here, unlike the loan task, which passes the message
            // code. The notification id is still the message code, 37007, through
            // MessageTask.sendNotification.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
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
     * Event type for a settled pre-approval status, carrying the context and model that the
     * no-subscriber fallback needs.
     */
    public static class PreApplicationStatusNotificationEvent extends BaseMessageModel {

        public PreApplicationStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }
}
