/*
 * Asks the loan details service for the banker's approval decision and turns a final decision into
 * an in-app event, analytics and conversion events. onExecute enqueues an asynchronous
 * getLoanDetails request. Its callback saves the response and the raw status string in the
 * application preferences. For APPROVED, REJECTED or TELE_PD_NEGATIVE it clears the check flag,
 * posts BankerApprovalStatusNotificationEvent and stops polling. buildNotification produces a
 * system notification only for message code 37003. That notification goes to the
 * "application_status_updates" channel, which buildNotificationChannel registers on API 26 and
 * above.
 */
package com.zalridex.belleria.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

public class KycStatusChangeMessageTask extends MessageTask {

    private static final String TAG = KycStatusChangeMessageTask.class.getSimpleName();

    /**
     * Only enqueues the request, so onSuccess and onFailure run after onExecute has returned. On
     * failure nothing is stored and polling is not stopped here.
     */
    private void getKycStatus(final Context context, final MessageModel messageModel) {

        RestProvider restService = getRestClientLegacy(context).createService(RestProvider.class);

        restService.getLoanDetails().enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                // A response that is not a LoanResponse returns before any preference is written,
                // leaving the last known response and status unchanged.
                if (!WebServiceResponse.assertResponse(model, LoanResponse.class)) {
                    return;
                }

                MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                preferences.setLastKnownLoanResponse((LoanResponse) model, false);


                String bankersApprovalStatus = ((LoanResponse) model).getBankersApprovalStatus();

                LoanStatus loanStatus;
                loanStatus = LoanStatus.forKey(bankersApprovalStatus);
                // The raw string is saved before it is mapped. A status that forKey cannot map
                // still gets recorded, but no event or polling change follows it.
                MTApplication.getInstance().getPreferences().setBankersApprovalStatusString(bankersApprovalStatus);
                if (loanStatus != null) {
                    if (LoanStatus.APPROVED == loanStatus || LoanStatus.REJECTED == loanStatus) {
                        MTApplication.getInstance().getPreferences().setCheckKycStatusUpdate(false);
                        notifyEvent(new BankerApprovalStatusNotificationEvent(context, messageModel));
                        stopPolling(context, messageModel);
                        AnalyticsManager.trackKYCStatus();
                    }
                }

                if (loanStatus != null) {
                    // TELE_PD_NEGATIVE also clears the check flag and stops polling. The event is
                    // posted only while the reject dialog has not been dismissed; once it has, a
                    // negative result stops polling without notifying anyone.
                    if (LoanStatus.TELE_PD_NEGATIVE == loanStatus) {
                        MTApplication.getInstance().getPreferences().setCheckKycStatusUpdate(false);
                        boolean dialogDismised = MTApplication.getInstance().getPreferences().getTelePdRejectDialogDismissed();
                        if(!dialogDismised){
                            notifyEvent(new BankerApprovalStatusNotificationEvent(context, messageModel));
                        }
                        stopPolling(context, messageModel);
                        AnalyticsManager.trackKYCStatus();
                    }
                }

                if (loanStatus != null) {
                    // APPROVED sends "BANK_APPRVL" with the extra true argument, REJECTED and
                    // TELE_PD_NEGATIVE both send "BANK_REJECT", and other statuses send nothing.
                    switch (loanStatus) {
                        case APPROVED: {
                            CyveRiaManager.getInstance().conversionEvent("BANK_APPRVL", true);
                        }
                        break;
                        case REJECTED:
                        case TELE_PD_NEGATIVE:
                            CyveRiaManager.getInstance().conversionEvent("BANK_REJECT");
                            break;

                    }
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
            }
        }));
    }


    @Override
    public Notification buildNotification(Context context, MessageModel messageModel) {
        Notification notification = null;
        if (messageModel == null || messageModel.getTargetActivity() == null || context == null) {
            return null;
        }

        // Only the KYC status update message gets a notification
        if (messageModel.getMessageCode() == 37003) {

            Intent mainNotificationIntent = new Intent(context, messageModel.getTargetActivity());
            mainNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The message code doubles as the request code, keeping PendingIntents of different
            // messages apart. FLAG_ONE_SHOT lets the tap fire once, and FLAG_IMMUTABLE is added
            // only from API 23.
            PendingIntent mainNotificationPendingIntent =
                    PendingIntent.getActivity(context, messageModel.getMessageCode(), mainNotificationIntent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
            Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            // The channel id must match the one registered in buildNotificationChannel; on API 26
            // and above a notification posted to an unregistered channel is not shown.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_noti_icon)
                            .setContentTitle("KYC Status Updated")
                            .setContentText("Tap here to see the KYC status")
                            .setAutoCancel(true)
                            .setSound(notificationSoundUri)
                            .setChannelId("application_status_updates")
                            .setContentIntent(mainNotificationPendingIntent);
            notification = notificationBuilder.build();

        }

        return notification;
    }

    @Override
    public void buildNotificationChannel(Context context, NotificationManager notificationManager) {
        // The loan and pre-approval tasks register this same id with other settings. Android keeps
        // the importance and sound of the first registration and later only updates name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chnl = new NotificationChannel("application_status_updates",
                   context.getResources().getString(R.string.channel_application_status_name), NotificationManager.IMPORTANCE_HIGH);
            chnl.setShowBadge(true);
            chnl.setDescription(context.getResources().getString(R.string.channel_application_status_description));
            notificationManager.createNotificationChannel(chnl);
        }
    }

    @Override
    public void onExecute(Context context, MessageModel messageModel) {
        // The request is asynchronous, so this check runs before any result arrives. A message
        // with a payload stops polling at once; one without waits for the callback to see a final
        // status.
        getKycStatus(context, messageModel);
        if (messageModel.getMessagePayload() != null) {
            MessageTask.stopPolling(context, messageModel);

        }
    }

    @Override
    public void onNoSubscriberFound(Context context, MessageModel messageModel) {
        super.onNoSubscriberFound(context, messageModel);


    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Carries only the context and message model, not the status. The callback has already stored
     * the status in preferences before posting this event.
     */
    public static class BankerApprovalStatusNotificationEvent extends BaseNotificationEvent {

        public BankerApprovalStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }
}
