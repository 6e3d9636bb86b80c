package com.zalridex.belleria.app.notifications;

import android.content.Context;

import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

import timber.log.Timber;

/**
 * Handles the message that the beneficiary (withdrawal account) status changed: the open screens are told; with none, the base class shows the
 * notification.
 */
public class BeneficiaryMessageTask extends MessageTask {

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Timber.i("*** onExecute() : %s", msgModel.getMessageType());
        notifyEvent(new BeneficiaryNotificationEvent(context, msgModel));
    }

    public static class BeneficiaryNotificationEvent extends BaseNotificationEvent {

        public BeneficiaryNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
