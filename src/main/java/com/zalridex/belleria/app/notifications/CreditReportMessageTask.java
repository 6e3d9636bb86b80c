package com.zalridex.belleria.app.notifications;

import android.content.Context;

import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

import timber.log.Timber;

/**
 * Handles the message that the credit report needs a security step (CIR_SECURITY_STEP): the open screens are told; with none, the base class shows the
 * notification.
 */
public class CreditReportMessageTask extends MessageTask {

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Timber.i("*** onExecute() : %s", msgModel.getMessageType());
        notifyEvent(new CreditReportNotificationEvent(context, msgModel));
    }

    public static class CreditReportNotificationEvent extends BaseNotificationEvent {

        public CreditReportNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
