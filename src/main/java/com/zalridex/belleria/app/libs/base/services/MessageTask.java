/*
 * Routes message tasks between callers, a background service and EventBus. The static
 * startPolling, stopPolling and execute helpers wrap a MessageModel in a MessageTaskModel tagged
 * with one of three actions and enqueue it to MessageTaskService, which later creates the model's
 * task class and calls onExecute. Each instance registers with the default EventBus when
 * constructed, and subclasses publish results through the notifyEvent overloads. When EventBus
 * finds no subscriber for a posted BaseNotificationEvent, the resulting NoSubscriberEvent reaches
 * onEvent. onEvent calls onNoSubscriberFound and then shows the notification from
 * buildNotification, creating the default channel first on API 26 and up.
 */
package com.zalridex.belleria.app.libs.base.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.belleria.models.state.api.AppLogoutEvent;
import com.belleria.models.state.api.ApplicationStateUpdateEvent;
import com.belleria.models.state.api.PreApplicationStatusNotificationEventQualTwo;
import com.belleria.remote.client.RestClientLegacy;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.services.base.MessageTaskService;
import com.zalridex.belleria.app.notifications.EmailChangeMessageTask;
import com.zalridex.belleria.app.notifications.PhoneNumberChangeMessageTask;
import com.zalridex.belleria.app.notifications.ReversePennyDropStatusMessageTask;

import java.io.Serializable;

import dagger.hilt.EntryPoints;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The message task base class.  This posts the task's
 * notification events to subscribers and shows a
 * notification when no subscriber handles them.
 */
public abstract class MessageTask {

    /**
     * Notification channel ids for the tasks' notifications; of these, only CHANNEL_DEFAULT is
     * created in this class, by buildNotificationChannel.
     */
    public final static String CHANNEL_DEFAULT = "belleria";
    public final static String CHANNEL_APPLICATION_STATUS_UPDATES = "application_status_updates";
    public final static String CHANNEL_PRE_APPLICATION_STATUS = "pre_application_status";
    public final static String CHANNEL_CARD_STATUS = "belleria_card_status";
    public final static String CHANNEL_IMPS_STATUS_UPDATES = "imps_status_updates";


    /**
     * Asks the message task service to start polling for the given message model.
     */
    public static void startPolling(Context context, MessageModel messageModel) {
        Timber.i("startPolling: messageModel:%s context:%s", messageModel, context);

        // A null model is only logged, not thrown, so the caller gets no sign that nothing was
        // scheduled.
        if (messageModel == null) {
            Timber.d(new IllegalStateException("MessageTask MessageModel was null"));
            return;
        }

        Timber.i("startPolling() : " + messageModel.getMessageType());
        // The service switches on this action, and MessageTaskService.start skips models that are
        // not pollable.
        MessageTaskModel payload = new MessageTaskModel();
        payload.setAction(MessageTaskModel.ACTION_START);
        payload.setMessageModel(messageModel);

        // The context is needed only to build the intent and enqueue the work, so the
        // MTApplication instance is enough when the caller passes none.
        if (context == null) {
            Timber.d(new IllegalStateException("MessageTask Context was null"));
            context = MTApplication.getInstance();
        }

        Intent intent = new Intent(context, MessageTaskService.class);
        intent.putExtra(MessageTaskService.ARG_MESSAGE_TASK, payload);

        MessageTaskService.enqueueWork(context, intent);
    }


    /**
     * Enqueues ACTION_STOP for the model; the service cancels by the model's message code, so this
     * model must carry the same code as the one given to startPolling.
     */
    public static void stopPolling(Context context, MessageModel messageModel) {
        if (messageModel == null) {
            return;
        }

        Timber.i("stopPolling() : " + messageModel.getMessageType());
        MessageTaskModel payload = new MessageTaskModel();
        payload.setAction(MessageTaskModel.ACTION_STOP);
        payload.setMessageModel(messageModel);

        Intent intent = new Intent(context, MessageTaskService.class);
        intent.putExtra(MessageTaskService.ARG_MESSAGE_TASK, payload);

        MessageTaskService.enqueueWork(context, intent);
    }

    /**
     * Executes the task
     */
    public static void execute(Context context, MessageModel messageModel) {
        Timber.d("execute:%s", messageModel);
        if (messageModel == null) {
            return;
        }

        Timber.i("execute() : " + messageModel.getMessageType());
        // Runs the task once without scheduling: the service handles ACTION_EXECUTE on its worker
        // thread by creating a fresh instance of the model's task class and calling onExecute.
        MessageTaskModel payload = new MessageTaskModel();
        payload.setAction(MessageTaskModel.ACTION_EXECUTE);
        payload.setMessageModel(messageModel);

        Intent intent = new Intent(context, MessageTaskService.class);
        intent.putExtra(MessageTaskService.ARG_MESSAGE_TASK, payload);

        MessageTaskService.enqueueWork(context, intent);
    }

    private static final String TAG = "MessageTask";

    public MessageTask() {
        Timber.d("MessageTask register");
        // register so that notifications to this object may be dispatched.
        EventBus.getDefault().register(this);
    }

    /**
     * Called by the services with the service itself as the context; implementations do the task's
     * work and report through notifyEvent.
     */
    public abstract void onExecute(Context context, MessageModel messageModel);

    /**
     * Returning null, as this default does, makes sendNotification show nothing.
     */
    public Notification buildNotification(Context context, MessageModel messageModel) {
        return null;
    }

    /**
     * Hook that onEvent runs just before sendNotification, with the same model and context, when a
     * BaseNotificationEvent found no subscriber.
     */
    public void onNoSubscriberFound(Context context, MessageModel messageModel) {
        // no-op unless overridden by subclasses
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(BaseNotificationEvent event) {
        // The UserManager comes from the Hilt entry point of the event's context. When the user is
        // logged out the event itself is never posted, so no NoSubscriberEvent arises from it and
        // no notification is shown for it; an AppLogoutEvent goes out instead.
        UserManager userManager = getAppDependencies(event.getContext()).getUserManager();
        Timber.d("isLoggedOut ->:%s", userManager.isLoggedOut());
        if (userManager.isLoggedOut()) {
            //If the user has logged out, send an AppLogout Event
            EventBus.getDefault().post(new AppLogoutEvent());

        } else {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(PreApplicationStatusNotificationEventQualTwo event) {
        // Unlike the BaseNotificationEvent overload, this and the following overloads post without
        // consulting UserManager; Java picks the overload from the argument's static type at
        // compile time.
        Timber.d("hasSubscriber:%s isLoggedOut:%s", EventBus.getDefault().hasSubscriberForEvent(event.getClass()), event.isLoggedOut());
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(PhoneNumberChangeMessageTask.PhoneNumberChangeNotificationEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(EmailChangeMessageTask.EmailChangeNotificationEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(ApplicationStateUpdateEvent event) {
        // Posted sticky, so EventBus keeps the latest ApplicationStateUpdateEvent and also
        // delivers it to sticky subscribers that register after the post.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Posts a notification event that can be handled by subscribers
     */
    public void notifyEvent(ReversePennyDropStatusMessageTask.ReversePennyDropStatusChangeNotificationEvent event) {
        EventBus.getDefault().post(event);
    }

    public AppDependencies getAppDependencies(Context context) {
        // Goes through the application context, so an activity, a service or the job service can
        // be passed as the context.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    public RestClientLegacy getRestClientLegacy(Context context) {
        return getAppDependencies(context).getRestClientLegacy();
    }

    public void sendNotification(Context context, MessageModel messageModel) {

        // buildNotification runs before the null checks, so overrides can receive a null model.
        Notification notification = buildNotification(context, messageModel);

        if (messageModel == null || notification == null) {
            return;
        }

        // The message code doubles as the notification id, so a second notification for the same
        // code replaces the one already shown instead of adding another.
        sendNotification(context, notification, messageModel.getMessageCode());
    }

    public void sendNotification(Context context, Notification notification, int notificationId) {

        if (context == null || notification == null) {
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. The channel is re-created on every send, which Android
        // treats as a no-op for an existing id apart from name and description updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            buildNotificationChannel(context, manager);
        }

        manager.notify(notificationId, notification);
    }

    public void buildNotificationChannel(Context context, NotificationManager manager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_DEFAULT, "BelleRia", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(context.getResources().getString(R.string.channel_default_description));

            // Sound, vibration and badge settings take effect only when the channel is first
            // created; after that Android keeps the existing channel's behavior, so changing them
            // here does not reach devices that already have the channel.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Triggered by EventBus when an event is published with no subscribers.
     */
    @Subscribe
    public void onEvent(NoSubscriberEvent event) {

        Timber.i("[onEvent] Unable to find subscriber, showing notification");

        //If we have no subscribers listening to the event that was published
        if (event.originalEvent != null) {
            // EventBus posts NoSubscriberEvent for any event nobody subscribes to, and every
            // registered MessageTask instance receives it. Only BaseNotificationEvent originals
            // carry the model and context needed to notify, so other events are ignored.
            if (event.originalEvent instanceof BaseNotificationEvent) {
                BaseNotificationEvent notificationEvent = (BaseNotificationEvent) event.originalEvent;
                MessageModel messageModel = notificationEvent.getMessageModel();
                Context context = notificationEvent.getContext();

                //Trigger onNoSubscriberFound() on the child class if it is defined.
                onNoSubscriberFound(context, messageModel);
                //Send a notification to notify the user.
                sendNotification(context, messageModel);
            }
        }
    }

    /**
     * Serializable so the whole payload can travel as an intent extra and inside a PendingIntent;
     * that works only if the held MessageModel is serializable too.
     */
    public static class MessageTaskModel implements Serializable {

        /**
         * Values that MessageTaskService.onHandleWork switches on to choose start, stop or
         * execute.
         */
        public final static String ACTION_START = "ACTION_START";
        public final static String ACTION_STOP = "ACTION_STOP";
        public final static String ACTION_EXECUTE = "ACTION_EXECUTE";
        private static final long serialVersionUID = 1L;

        private MessageModel messageModel;
        private String action;

        public MessageModel getMessageModel() {
            return messageModel;
        }

        public void setMessageModel(MessageModel messageModel) {
            this.messageModel = messageModel;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
