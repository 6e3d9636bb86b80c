package com.zalridex.belleria.app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

import timber.log.Timber;

/**
 * Polls the e-sign status of the application (in its application state): a customer who became
 * eligible is notified; eligible, not eligible, complete and error end the polling, waiting keeps
 * it on.
 */
public class ESignMessageTask extends MessageTask {

    private void getESignStatus(final Context context, final MessageModel msgModel) {
        getRestClientLegacy(context).createService(RestProvider.class).getLoanDetails()
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel model) {
                        if (!WebServiceResponse.assertResponse(model, LoanResponse.class)
                                || ((LoanResponse) model).getApplicationState() == null) {
                            return;
                        }
                        String eSignStatus = ((LoanResponse) model).getApplicationState().getESignStatus();
                        AnalyticsManager.trackESignStatus(eSignStatus);
                        MTApplication.getInstance().getPreferences().setESignStatus(eSignStatus);
                        if (TextUtils.isEmpty(eSignStatus)) return;
                        switch (eSignStatus) {
                            case "ELIGIBLE":
                                sendNotification(context, msgModel);
                                stopPolling(context, msgModel);
                                break;
                            case "NOT_ELIGIBLE":
                            case "COMPLETE":
                            case "ERROR":
                                stopPolling(context, msgModel);
                                break;
                            default:
                                // WAITING: keep polling
                                break;
                        }
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                        Timber.e("Error getting E-Sign status");
                    }
                }));
    }

    @Override
    public Notification buildNotification(Context context, MessageModel msgModel) {
        if (msgModel == null || msgModel.getTargetActivity() == null || context == null) {
            return null;
        }
        Intent intent = new Intent(context, msgModel.getTargetActivity());
        intent.putExtra("ARG_MESSAGE_MODEL", msgModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, msgModel.getMessageCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_APPLICATION_STATUS_UPDATES)
                .setSmallIcon(R.drawable.ic_noti_icon)
                .setContentTitle("E-Sign Application Form")
                .setContentText("Checkout E-Sign option under menu to sign your documents")
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        getESignStatus(context, msgModel);
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }
}
