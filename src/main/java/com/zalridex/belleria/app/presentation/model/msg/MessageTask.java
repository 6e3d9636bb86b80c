/*
 * Base class for message handlers and entry point for running them. The static execute,
 * startPolling and stopPolling wrap a MessageModel and an action in a MessageTaskModel and hand it
 * to MessageTaskService through startService. Each task instance registers itself with the default
 * EventBus when constructed. When a subclass posts an event through notifyEvent that nobody
 * subscribes to, the resulting NoSubscriberEvent reaches onEvent. onEvent calls the
 * onNoSubscriberFound hook, then shows the subclass's buildNotification result with the message
 * code as the notification id.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalridex.belleria.app.presentation.model.BaseMessageModel;
import com.zalridex.belleria.app.service.MessageTaskService;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

public abstract class MessageTask {

    private static final String TAG = LoanStatusChangeMessageTask.class.getSimpleName();

    /**
     * All three static helpers follow the same pattern and differ only in the action constant; a
     * null model is ignored.
     */
    public static void execute(Context context, MessageModel messageModel) {

        if (messageModel == null) {
            return;
        }

        Log.i(TAG, "execute() : " + messageModel.getMessageType());

        MessageTaskModel messageTaskModel = new MessageTaskModel();
        messageTaskModel.setAction(MessageTaskModel.ACTION_EXECUTE);
        messageTaskModel.setMessageModel(messageModel);

        Intent intent = new Intent(context, MessageTaskService.class);
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("ARG_MESSAGE_TASK", (Serializable)messageTaskModel);
        context.startService(intent);
    }

    public static void startPolling(Context context, MessageModel messageModel) {

        if (messageModel == null) {
            return;
        }

        Log.i(TAG, "startPolling() : " + messageModel.getMessageType());

        MessageTaskModel messageTaskModel = new MessageTaskModel();
        messageTaskModel.setAction(MessageTaskModel.ACTION_START);
        messageTaskModel.setMessageModel(messageModel);

        Intent task = new Intent(context, MessageTaskService.class);
        task.putExtra("ARG_MESSAGE_TASK", (Serializable)messageTaskModel);
        context.startService(task);
    }

    public static void stopPolling(Context context, MessageModel messageModel) {

        if (messageModel == null) {
            return;
        }

        Log.i(TAG, "stopPolling() : " + messageModel.getMessageType());

        MessageTaskModel messageTaskModel = new MessageTaskModel();
        messageTaskModel.setAction(MessageTaskModel.ACTION_STOP);
        messageTaskModel.setMessageModel(messageModel);

        Intent task = new Intent(context, MessageTaskService.class);
        task.putExtra("ARG_MESSAGE_TASK", (Serializable)messageTaskModel);
        context.startService(task);
    }

    public MessageTask() {
        // Registration makes every instance, subclasses included, a subscriber to
        // NoSubscriberEvent; EventBus requires at least one @Subscribe method, which onEvent
        // provides.
        EventBus.getDefault().register(this);
    }

    public abstract void onExecute(Context context, MessageModel messageModel);

    /**
     * The default yields no notification, so the no-subscriber fallback shows nothing for tasks
     * that do not override it.
     */
    public Notification buildNotification(Context context, MessageModel messageModel) {
        return null;
    }

    /**
     * When no subscriber matches, EventBus posts a NoSubscriberEvent wrapping the original event,
     * and each registered MessageTask receives it in onEvent.
     */
    public void notifyEvent(BaseMessageModel messageEvent) {
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Called by EventBus when no subscriber is found for a given event
     */
    @Subscribe
    public void onEvent(NoSubscriberEvent event) {
        Log.i(TAG, "[onEvent] Unable to find subscriber, showing notification");
        Object msgModel = event.originalEvent;
        // Only BaseMessageModel events carry the context and model needed to build a notification;
        // other unhandled events are only logged.
        if (msgModel != null && msgModel instanceof BaseMessageModel) {
            BaseMessageModel notificationEvent = (BaseMessageModel) msgModel;
            MessageModel model = notificationEvent.getMessageModel();
            Context context = notificationEvent.getContext();
            // The hook runs before the notification is built, so a subclass can update state
            // first.
            onNoSubscriberFound(context, model);
            sendNotification(context, model);
        }
    }

    public void onNoSubscriberFound(Context context, MessageModel messageModel) {

    }

    public void sendNotification(Context context, Notification notification, int notificationId) {
        // Skips silently when either argument is null; reusing an id replaces any notification
        // already shown with that id.
        if (context != null && notification != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
        }
    }

    public void sendNotification(Context context, MessageModel messageModel) {

        Notification notification = buildNotification(context, messageModel);
        if (messageModel != null && notification != null) {
            // For example, a loan-status model gives id 37001, so a second loan update replaces
            // the first notification rather than adding another.
            int notificationId = messageModel.getMessageCode(); // Use message model code for unique pending intent for each message
            sendNotification(context, notification, notificationId);
        }
    }

    /**
     * Serializable wrapper sent to MessageTaskService. The action says whether to run the task
     * once, start polling or stop polling, and the model says which message.
     */
    public static class MessageTaskModel implements Serializable {

        private static final long serialVersionUID = 1L;

        public static final String ACTION_EXECUTE = "ACTION_EXECUTE";

        public static final String ACTION_START = "ACTION_START";

        public static final String ACTION_STOP = "ACTION_STOP";

        private String action;

        private MessageModel messageModel;

        public String getAction() {
            return action;
        }

        public MessageModel getMessageModel() {
            return messageModel;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setMessageModel(MessageModel messageModel) {
            this.messageModel = messageModel;
        }
    }
}
