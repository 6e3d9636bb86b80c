/*
 * Asks the pre-approval service for the latest result and, on every valid response, records it,
 * informs subscribers and stops polling whatever the status. Each notification is a pair of
 * events. PreApplicationStatusNotificationEvent carries context and message.
 * PreApplicationStatusNotificationEventQualTwo, built by notifyNewQualFlow, carries the response
 * as JSON and a logged-out flag. The status then picks the conversion events and whether credit
 * lines are stored. Further pairs follow when the response has user data errors or needs customer
 * interaction, and a system notification is provided on the shared "application_status_updates"
 * channel.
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

import com.google.gson.Gson;
import com.belleria.models.state.api.PreApplicationStatusNotificationEventQualTwo;
import com.belleria.repository.session.UserManager;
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
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

import timber.log.Timber;

public class PreApplicationStatusChangeMessageTask extends MessageTask {

    private static final String TAG = PreApplicationStatusChangeMessageTask.class.getSimpleName();

    private void getPreApprovalStatus(final Context context, final MessageModel messageModel) {

        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        RestProvider restService = getRestClientLegacy(context).createService(RestProvider.class);

        // Enqueued asynchronously, so onExecute returns before either callback runs. A failure is
        // only logged, leaving polling and stored data as they were.
        restService.getPreLoanApproval().enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                if (!WebServiceResponse.assertResponse(model, LoanResponse.class)) {
                    return;
                }
                String intAppStatus = ((LoanResponse) model).getPreApprovalStatus();

                // Unlike the loan task, none of this depends on the status. Saving the response
                // and raw status, clearing the initiated flag, posting the first pair and stopping
                // polling all happen even for a status forKey cannot map.
                MTApplication.getInstance().getPreferences().setLastKnownLoanResponse((LoanResponse) model, true);

                MTApplication.getInstance().getPreferences().setPreApprovalStatusString(intAppStatus);

                MTApplication.getInstance().getPreferences().setPreApprovalInitiated(false);

                notifyEvent(new PreApplicationStatusNotificationEvent(context, messageModel));
                notifyNewQualFlowFromTask(PreApplicationStatusChangeMessageTask.this, (LoanResponse) model, context);

                stopPolling(context, messageModel);
                LoanStatus status = LoanStatus.forKey(intAppStatus);
                // The mapped enum is logged, so an unmapped status logs as null.
                Timber.i("Getting pre-approval preApprovalStatus : %s", status);
                if (status != null) {
                    // SUCCESS and APPROVED send "TU1_SUCCESS" and save the credit lines; with bank
                    // statements waived they also send "TU2_SUCCESS" and track a submitted
                    // application. REJECTED and NO_HIT send "TU1_REJECT", and other statuses send
                    // nothing.
                    switch (status) {
                        case SUCCESS:
                        case APPROVED: {
                            CyveRiaManager.getInstance().conversionEvent("TU1_SUCCESS", true);
                            boolean bankStatementsWaived = ((LoanResponse) model).getBankStatementsWaived();
                            if (bankStatementsWaived) {
                                CyveRiaManager.getInstance().conversionEvent("TU2_SUCCESS", true);
                                AnalyticsManager.trackApplicationSubmitted();
                            }
                            MTApplication.getInstance().getPreferences().setCreditLineInfoList(((LoanResponse) model).getCreditLineInfo());
                        }
                        break;
                        case REJECTED:
                        case NO_HIT:
                            CyveRiaManager.getInstance().conversionEvent("TU1_REJECT");
                            break;

                    }
                }
                if(model != null){
                    // A non-empty user data error list posts the event pair again. Example: errors
                    // present and customer interaction required means one response posts three
                    // pairs in total.
                    if( ((LoanResponse) model).getUserDataErrors() != null
                            && !((LoanResponse) model).getUserDataErrors().isEmpty() ) {
                        notifyEvent(new PreApplicationStatusNotificationEvent(context, messageModel));
                        notifyNewQualFlowFromTask(PreApplicationStatusChangeMessageTask.this, (LoanResponse) model, context);
                    }
                }

                // Another pair follows when customer interaction is required or the application
                // state reports it expired; a missing application state counts as not expired.
                if ((model != null && ((LoanResponse) model).isCustomerInteractionReqd())
                        || (((LoanResponse) model).getApplicationState() != null &&
                        ((LoanResponse) model).getApplicationState().isCustomerInteractionExpired())) {
                    notifyEvent(new PreApplicationStatusNotificationEvent(context, messageModel));
                    notifyNewQualFlowFromTask(PreApplicationStatusChangeMessageTask.this, (LoanResponse) model, context);
                }
            }



            @Override
            public void onFailure(DomainErrors errors) {
                Timber.e("Getting pre-approval response failed : %s", errors);
            }

        }));
    }

    /**
     * Serialises the whole response with Gson so subscribers receive it as JSON. postSignUpActions
     * is true only when a UserManager exists and reports the user logged out; a null UserManager
     * gives false.
     */
    private void notifyNewQualFlow(LoanResponse model, Context context) {
        String json  = new Gson().toJson(model);
        Timber.d("notifyNewQualFlow:%s",model);
        UserManager userManager = getAppDependencies(context).getUserManager();
        boolean postSignUpActions = false;
        if (userManager != null && userManager.isLoggedOut()) {
            postSignUpActions = true;
        }
        notifyEvent(new PreApplicationStatusNotificationEventQualTwo(json, postSignUpActions));
    }

    @Override
    public Notification buildNotification(Context context, MessageModel messageModel) {
        Notification notification = null;


        if (messageModel == null || messageModel.getTargetActivity() == null || context == null) {
            return notification;
        }

        Intent mainNotificationIntent = new Intent(context, messageModel.getTargetActivity());
        mainNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is fixed at 0, unlike the other status tasks. Notifications from this
        // task that target the same activity therefore resolve to one PendingIntent.
        PendingIntent mainNotificationPendingIntent =
                PendingIntent.getActivity(context, 0, mainNotificationIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_noti_icon)
                        .setContentTitle("Pre-Approval Status Updated")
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
        // Uses IMPORTANCE_DEFAULT with no sound or badge settings, while the KYC and loan tasks
        // use IMPORTANCE_HIGH for the same id; the first registration on a device decides
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chnl = new NotificationChannel("application_status_updates",
                    context.getResources().getString(R.string.channel_application_status_name), NotificationManager.IMPORTANCE_DEFAULT);
            chnl.setDescription(context.getResources().getString(R.string.channel_application_status_description));
            notificationManager.createNotificationChannel(chnl);
        }

    }

    @Override
    public void onExecute(Context context, MessageModel messageModel) {
        // The request is only queued here, so a message with a payload stops polling before any
        // response arrives. The success callback stops it again.
        getPreApprovalStatus(context, messageModel);
        if (messageModel.getMessagePayload() != null) {
            MessageTask.stopPolling(context, messageModel);

        }
    }


    public static class PreApplicationStatusNotificationEvent extends BaseNotificationEvent {
        public PreApplicationStatusNotificationEvent(Context context, MessageModel messageModel) {
            super(context, messageModel);
        }
    }

    /**
     * Static entry used by the anonymous callback, which passes the enclosing task so
     * notifyNewQualFlow runs on that instance.
     */
    public static void notifyNewQualFlowFromTask(PreApplicationStatusChangeMessageTask preApplicationStatusChangeMessageTask, LoanResponse model, Context context) {
        preApplicationStatusChangeMessageTask.notifyNewQualFlow(model, context);
    }

    public static String getLogTag() {
        return TAG;
    }
}
