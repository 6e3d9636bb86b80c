/*
 * Asks the loan details service whether the application has left APPLIED and reports the change
 * through LoanStatusNotificationEvent. It also supplies a system notification on the
 * "application_status_updates" channel. onExecute first copies the UserManager from the app
 * dependencies into the userManager field, then enqueues getLoanDetails. For any recognised status
 * other than APPLIED, the callback saves the response and status string and clears the
 * application-initiated flag. It then posts the event, stops polling and sends conversion events.
 * A second check, independent of status, posts the event again when the response asks for customer
 * input.
 */
package com.zalridex.belleria.app.notifications;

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

import androidx.core.app.NotificationCompat;

import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

public class LoanStatusChangeMessageTask extends MessageTask {

    private static final String TAG = LoanStatusChangeMessageTask.class.getSimpleName();

    /**
     * Assigned by onExecute before the request is queued and read in the success callback for the
     * user's language. Calling getLoanStatus without onExecute leaves it null.
     */
    public UserManager userManager;

    private void getLoanStatus(final Context context, final MessageModel messageModel) {

        RestProvider restService = getRestClientLegacy(context).createService(RestProvider.class);


        restService.getLoanDetails().enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                if (!WebServiceResponse.assertResponse(model, LoanResponse.class)) {
                    return;
                }
                String loanStatusString = ((LoanResponse) model).getLoanStatus();
                MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                // Saved for every valid response, including APPLIED or unknown statuses, so the
                // last known response reflects the latest successful poll.
                preferences.setLastKnownLoanResponse((LoanResponse) model, true);
                LoanStatus loanStatus;
                loanStatus = LoanStatus.forKey(loanStatusString);
                if (loanStatus != null) {
                    // Every recognised status except APPLIED counts as final here. An unmapped
                    // string, where forKey yields null, changes nothing further and does not stop
                    // polling.
                    if (loanStatus != LoanStatus.APPLIED) {
                        MTApplication.getInstance().getPreferences().setLoanStatusString(loanStatusString);

                        MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(false);

                        notifyEvent(new LoanStatusNotificationEvent(context, messageModel));
                        stopPolling(context, messageModel);

                        // SUCCESS and APPROVED store the credit lines, send TU2_SUCCESS and
                        // refresh partner bank configuration in the user's current language with no
                        // callback. REJECTED and NO_HIT send TU2_REJECT. Other final
                        // statuses only stop polling.
                        switch (loanStatus) {
                            case SUCCESS:
                            case APPROVED:
                                MTApplication.getInstance().getPreferences().setCreditLineInfoList(((LoanResponse) model).getCreditLineInfo());
                                CyveRiaManager.getInstance().conversionEvent("TU2_SUCCESS", true);
                                PartnerBankConfigurationService.getInstance().fetch(null, false, userManager.getCurrentLanguage());
                                break;
                            case REJECTED:
                            case NO_HIT:
                                CyveRiaManager.getInstance().conversionEvent("TU2_REJECT");
                                break;

                        }
                    }
                }

                // This block runs for every valid response whatever the status, so one poll can
                // post the event twice. Example: status SUCCESS with bank statements not waived
                // posts once from the branch above and once here.
                boolean bankStatementsWaived = ((LoanResponse) model).getBankStatementsWaived();
                // Takes isAipAddressRequired from the application state and stays false when the
                // response has no application state.
                boolean custInteractionReqd = false;
                if (model != null && ((LoanResponse) model).getApplicationState() != null) {
                    custInteractionReqd = ((LoanResponse) model).getApplicationState().isAipAddressRequired();
                }
                // The event is posted when customer interaction is required, bank statements were
                // not waived, or an address is required; this path does not stop polling.
                if ((model != null && ((LoanResponse) model).isCustomerInteractionReqd()) || bankStatementsWaived == false || custInteractionReqd) {
                    notifyEvent(new LoanStatusNotificationEvent(context, messageModel));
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
            return notification;
        }

        Intent mainNotificationIntent = new Intent(context, messageModel.getTargetActivity());
        mainNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The message code is the request code. FLAG_ONE_SHOT lets the tap fire once, and
        // FLAG_IMMUTABLE is added from API 23, where it exists.
        PendingIntent mainNotificationPendingIntent =
                PendingIntent.getActivity(context, messageModel.getMessageCode(), mainNotificationIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);


        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_noti_icon)
                        .setContentTitle("Application Status Updated")
                        .setContentText("Tap here to see updated status")
                        .setAutoCancel(true)
                        .setSound(notificationSoundUri)
                        .setChannelId("application_status_updates")
                        .setContentIntent(mainNotificationPendingIntent);
        notification = notificationBuilder.build();



        return notification;
    }

    @Override
    public void buildNotificationChannel(Context context, NotificationManager notificationManager) {
        // Adds the default notification sound with notification usage attributes. This matters
        // only if this task registers the shared id first, because Android keeps the first
        // registration's sound and importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chnl = new NotificationChannel("application_status_updates",
                    context.getResources().getString(R.string.channel_application_status_name), NotificationManager.IMPORTANCE_HIGH);
            Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            chnl.setSound(notificationSoundUri, audioAttributes);
            chnl.setShowBadge(true);
            chnl.setDescription(context.getResources().getString(R.string.channel_application_status_description));
            notificationManager.createNotificationChannel(chnl);
        }
    }

    @Override
    public void onExecute(Context context, MessageModel messageModel) {
        userManager = getAppDependencies(context).getUserManager();
        // getLoanStatus returns as soon as the request is queued. A message with a payload
        // therefore stops polling here before any status is known.
        getLoanStatus(context, messageModel);
        if (messageModel.getMessagePayload() != null) {
            MessageTask.stopPolling(context, messageModel);

        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Posted both for final statuses and for responses needing customer action. It carries only
     * context and message model; the response has already been saved in preferences.
     */
    public static class LoanStatusNotificationEvent extends BaseNotificationEvent {

        public LoanStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }
}
