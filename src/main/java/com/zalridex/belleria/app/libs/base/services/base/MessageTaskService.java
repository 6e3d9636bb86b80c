/*
 * Background worker that carries out message task requests queued through enqueueWork.
 * onHandleWork reads the MessageTaskModel extra on the JobIntentService worker thread and
 * dispatches on its action: start schedules repeated executions, stop cancels them and execute
 * runs the task once. Below API 21 the repetition is a repeating alarm whose broadcast goes to
 * MessageTaskReceiver, which queues an ACTION_EXECUTE payload back here. From API 21 it is a
 * JobScheduler job run by MessageTaskJobService. Both mechanisms key on the model's message code,
 * so start and stop for one model must use the same code.
 */
package com.zalridex.belleria.app.libs.base.services.base;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.services.MessageTask.MessageTaskModel;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.Calendar;

/**
 * MessageTaskService handles MessageTask start, stop and execute requests.
 * Polling uses alarms below API level 21 and scheduled jobs from API level 21 on.
 */
public class MessageTaskService extends JobIntentService {

    public static final String ARG_MESSAGE_TASK = "ARG_MESSAGE_TASK";
    private static final String TAG = MessageTaskService.class.getSimpleName();
    private static final int JOB_ID = 1004;
    private static final String CHANNEL_ID_SERVICE = "foreground_service";
    private static final String CHANNEL_FOREGROUND_SERVICE = "Sync Service";

    public static void enqueueWork(Context context, Intent intent) {
        // All requests share one JOB_ID, and JobIntentService handles them one at a time in
        // arrival order.
        JobIntentService.enqueueWork(context, MessageTaskService.class, JOB_ID, intent);
    }

    private PendingIntent getExecutionPendingIntent(MessageTaskModel payload, MessageModel messageModel) {
        // Rewrites the caller's payload action in place, so the alarm delivers an execute request
        // even though the payload arrived as a start or stop.
        payload.setAction(MessageTaskModel.ACTION_EXECUTE);

        PendingIntent pendingIntent;
        Intent intent = new Intent(this, MessageTaskReceiver.class);

        intent.setAction(MessageTaskReceiver.ACTION_MESSAGE_TASK);
        intent.putExtra(MessageTaskService.ARG_MESSAGE_TASK, payload);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // The request code is the message code, and PendingIntent matching ignores extras. That
        // lets stop rebuild an equal PendingIntent it can cancel, while FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one for the same code.
        pendingIntent = PendingIntent.getBroadcast(this, messageModel.getMessageCode(), intent, flags);

        return pendingIntent;
    }

    private Notification getNotification(Context context) {

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_ID_SERVICE)
            .setSmallIcon(R.drawable.ic_noti_icon)
            .setContentTitle("Syncing")
            .setContentText("Syncing in progress...")
            .setPriority(NotificationCompat.PRIORITY_LOW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE, CHANNEL_FOREGROUND_SERVICE, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        return b.build();
    }

    public void execute(MessageTaskModel payload) {
        // A new task instance is created for every execution, and its constructor registers it on
        // EventBus; exceptions from creating it or from onExecute are recorded and swallowed.
        Class<? extends MessageTask> cls = payload.getMessageModel().getTaskClass();
        if (cls != null) {
            try {
                MessageTask messageTask = cls.newInstance();
                messageTask.onExecute(this, payload.getMessageModel());
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to execute the message task: " + e.getMessage(), e));
            }
        }
    }

    @Override
    public void onHandleWork(Intent intent) {

        MessageTaskModel payload = null;

        try {
            // payload stays null if the extra is missing or is not a MessageTaskModel, and the
            // check below then drops the request.
            payload = (MessageTaskModel) intent.getSerializableExtra(ARG_MESSAGE_TASK);
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to parse message task model from intent argument: " + ex.getMessage(), ex));
        }

        //If the payload is valid
        if (payload != null && payload.getMessageModel() != null) {

            //Execute the action
            switch (payload.getAction()) {

                case MessageTaskModel.ACTION_START:
                    //Start the service
                    start(payload);
                    break;

                case MessageTaskModel.ACTION_STOP:
                    //Stop the service
                    stop(payload);
                    break;

                case MessageTaskModel.ACTION_EXECUTE:
                    //Execute the task
                    execute(payload);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts polling: a repeating alarm below API level 21, a scheduled job otherwise.
     */
    public void start(MessageTaskModel payload) {

        MessageModel messageModel = payload.getMessageModel();

        //Return if the alarm is not set to be polled
        if (!(messageModel.isPollable())) {
            return;
        }

        // Devices below API 21 have no JobScheduler, so polling falls back to AlarmManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            PendingIntent pendingIntent = getExecutionPendingIntent(payload, messageModel);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            //Set the alarm every pollInterval
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), messageModel.getPollInterval(), pendingIntent);
        }
        else {

            JobInfo.Builder builder;
            ComponentName componentName = new ComponentName(this, MessageTaskJobService.class);

            PersistableBundle persistableBundle = new PersistableBundle();
            // A PersistableBundle cannot hold arbitrary objects, so the model goes in as JSON,
            // which MessageTaskJobService parses back.
            String messageModelJson = AppUtils.serializeJson(messageModel);
            persistableBundle.putString(MessageTaskJobService.ARG_MESSAGE_MODEL, messageModelJson);

            // Using the message code as the job id means scheduling again for the same model
            // replaces its pending job instead of adding a second. For a 60000 ms poll interval
            // the job waits at least 60 s and must run by 180 s, and each reschedule after
            // jobFinished is delayed by the linear backoff starting at 60 s.
            builder = new JobInfo.Builder(messageModel.getMessageCode(), componentName)
                .setExtras(persistableBundle)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) // require any network connection
                .setRequiresCharging(false) // don't require charging
                .setBackoffCriteria(messageModel.getPollInterval(), JobInfo.BACKOFF_POLICY_LINEAR) // set a backoff policy using the configured poll interval
                .setMinimumLatency(messageModel.getPollInterval()) // add a minimum latency of at least the poll interval from now
                .setOverrideDeadline(messageModel.getPollInterval() * 3L); // run the job at the latest after three poll intervals

            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * Stops polling: cancels the alarm below API level 21, the scheduled job otherwise.
     */
    public void stop(MessageTaskModel payload) {

        MessageModel messageModel = payload.getMessageModel();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            PendingIntent pendingIntent = getExecutionPendingIntent(payload, messageModel);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            payload.setAction(MessageTaskModel.ACTION_EXECUTE);
            // alarmManager.cancel finds the alarm through the equal PendingIntent rebuilt above;
            // cancelling the PendingIntent itself then invalidates it for any other holder.
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        else {

            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Cancels the job scheduled under the model's message code; no JSON or payload
            // comparison is involved.
            jobScheduler.cancel(messageModel.getMessageCode());
        }
    }
}
