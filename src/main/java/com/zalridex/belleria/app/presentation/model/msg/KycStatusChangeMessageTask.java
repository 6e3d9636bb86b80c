/*
 * Handles a KYC status message by fetching the banker's approval status asynchronously. The
 * response is stored in preferences. The final statuses APPROVED, REJECTED and TELE_PD_NEGATIVE
 * then clear the KYC check flag, post a BankerApprovalStatusNotificationEvent, stop polling, log
 * analytics and apply a referral code. Other statuses only update preferences, so polling
 * continues. onExecute also stops polling at once when the message has a payload, whatever the
 * response later says. buildNotification builds a notification only for message code 37003.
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
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.presentation.model.BaseMessageModel;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class KycStatusChangeMessageTask extends MessageTask {

    private static final String TAG = KycStatusChangeMessageTask.class.getSimpleName();


    /**
     * The request is enqueued and this returns at once; the callback runs when the response
     * arrives.
     */
    private void getKycStatus(final Context context, final MessageModel msgModel) {
        //Call Bankers Approval API
        ApiClient.createService(LoanApi.class).getBankersApproval()
                .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            @Override
            public void onSuccess(Entity data) {
                // Responses that are not a LoanResponse are ignored, and preferences and polling
                // are left unchanged.
                if (ResponseErrors.checkResponseClass(data, LoanResponse.class)) {
                    MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
                    LoanResponse loanResponse = (LoanResponse) data;
                    // The whole response is applied to preferences before any status is examined.
                    preferencesManager.applyLoanResponse(loanResponse, false);

                    final String bankerStatus = loanResponse.getBankersApprovalStatus();
                    Log.i(TAG, "Getting Bankers Approval Response : " + bankerStatus);
                    // Every use of loanStatus below checks for null, so a key with no matching
                    // LoanStatus stops after the two preference writes.
                    LoanStatus loanStatus = LoanStatus.forKey(bankerStatus);
                    // The raw string is stored even when it has no matching LoanStatus.
                    MTApplication.getInstance().getPreferences().setBankersApprovalStatus(bankerStatus);
                    // For APPROVED or REJECTED the check flag is turned off, the event is always
                    // posted and polling stops.
                    if (loanStatus != null && ((LoanStatus.APPROVED == loanStatus) || (LoanStatus.REJECTED == loanStatus))) {
                        MTApplication.getInstance().getPreferences().setCheckKycStatusUpdate(false);
                        notifyEvent(new BankerApprovalStatusNotificationEvent(context, msgModel));
                        stopPolling(context, msgModel);
                        AnalyticsEvents.logKycWaiting();
                    }
                    // For TELE_PD_NEGATIVE the event is posted only if the reject dialog has not
                    // been dismissed, but the flag is cleared and polling stops either way.
                    if (loanStatus != null && (LoanStatus.TELE_PD_NEGATIVE == loanStatus)) {
                        MTApplication.getInstance().getPreferences().setCheckKycStatusUpdate(false);
                        if (!MTApplication.getInstance().getPreferences().isTelepdRejectDialogDismissed()) {
                            notifyEvent(new BankerApprovalStatusNotificationEvent(context, msgModel));
                        }
                        stopPolling(context, msgModel);
                        AnalyticsEvents.logKycWaiting();
                    }

                    // REJECTED and TELE_PD_NEGATIVE call applyReferralCode with "BANK_REJECT" on
                    // each response that reaches here. APPROVED calls applyReferralCodeOnce with
                    // "BANK_APPRVL" and true. Any other status applies no code. For example, an
                    // APPROVED response updates preferences, clears the flag, posts the event,
                    // stops polling, logs analytics and then applies "BANK_APPRVL".
                    if (loanStatus != null) {
                        switch (loanStatus) {
                            case REJECTED:
                            case TELE_PD_NEGATIVE:
                                CyveRiaManager.getInstance().applyReferralCode("BANK_REJECT");
                                break;
                            case APPROVED:
                                CyveRiaManager.getInstance().applyReferralCodeOnce("BANK_APPRVL", true);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Failure error) {
                // A failure is only logged; polling continues and nothing is retried here.
                Log.e(TAG, "Error getting bankers approval status");
            }
        }));
    }

    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (msgModel != null && msgModel.getTargetActivity() != null && context != null) {
            // Create an intent to open the target activity
            PendingIntent pendingIntent = null;
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int messageId = msgModel.getMessageCode();
            Intent intent;
            String notificationTitle = null;
            String notificationMessage = null;
            // Only message code 37003 produces a notification; any other code returns null.
            switch (messageId) {
                case 37003:
                    intent = new Intent(context, msgModel.getTargetActivity());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The intent carries no message extra, and without FLAG_UPDATE_CURRENT an
                    // existing matching PendingIntent keeps its earlier contents.
                    pendingIntent = PendingIntent.getActivity(context, messageId, intent, PendingIntent.FLAG_ONE_SHOT);
                    notificationTitle = "KYC Status Updated";
                    notificationMessage = "Tap here to see the KYC status";
                    break;
                default:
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
        getKycStatus(context, msgModel);
        // This runs right after the request is enqueued, before the approval status is known.
        if (msgModel.getMessagePayload() != null) {
            stopPolling(context, msgModel);
        }
    }


    @Override
    public void onNoSubscriberFound(Context context, MessageModel msgModel) {
        // The base class handling runs first; this override only adds a log line.
        super.onNoSubscriberFound(context, msgModel);
        Log.i(TAG, "*** onNoSubscriberFound() : " + msgModel.getMessageType());
    }

    /**
     * Event posted for final approval outcomes; it has no fields beyond the context and message.
     */
    public static class BankerApprovalStatusNotificationEvent extends BaseMessageModel {

        public BankerApprovalStatusNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
