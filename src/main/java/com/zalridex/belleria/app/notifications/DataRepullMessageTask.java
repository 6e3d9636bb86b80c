package com.zalridex.belleria.app.notifications;

import android.content.Context;

import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

import timber.log.Timber;

/**
 * Handles the message that the backend pulls the customer's data again (DATA_REPULL): the open screens are told; with none, the base class shows the
 * notification.
 */
public class DataRepullMessageTask extends MessageTask {

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Timber.i("*** onExecute() : %s", msgModel.getMessageType());
        notifyEvent(new DataRepullNotificationEvent(context, msgModel));
    }

    public static class DataRepullNotificationEvent extends BaseNotificationEvent {

        public DataRepullNotificationEvent(Context context, MessageModel msgModel) {
            super(context, msgModel);
        }
    }
}
