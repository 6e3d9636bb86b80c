/*
 * Runs a scheduled message task when JobScheduler starts the job that MessageTaskService.start
 * created. onStartJob reads the MessageModel from the job's JSON extra. After a 100 ms delay on
 * the main-thread handler it creates the model's task class by reflection, calls onExecute and
 * finishes the job while asking for a reschedule, which is what repeats the polling.
 */
package com.zalridex.belleria.app.libs.base.services.base;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.utils.AppUtils;

/**
 * MessageTaskJobService runs scheduled MessageTask tasks as jobs for
 * API levels 21 and higher.
 */
@TargetApi(21)
public class MessageTaskJobService extends JobService {

    public final static String ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL";
    private static final String TAG = MessageTaskJobService.class.getSimpleName();

    public static void runExecute(MessageTaskJobService s, MessageModel messageModel) {
        s.execute(messageModel);
    }

    private void execute(MessageModel messageModel) {
        // The task class needs an accessible no-argument constructor; failures in creating it or
        // in onExecute are reported to Crashlytics and swallowed, so the job still finishes.
        Class<? extends MessageTask> cls = messageModel.getTaskClass();
        if (cls != null) {
            try {
                MessageTask messageTask = cls.newInstance();
                messageTask.onExecute(this, messageModel);
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to execute the message task: " + e.getMessage(), e));
            }
        }
    }

    private MessageModel getArgumentMessageModel(final JobParameters jobParameters) {

        MessageModel messageModel = null;

        String messageModelJson = jobParameters.getExtras().getString(ARG_MESSAGE_MODEL);

        if (messageModelJson != null) {
            try {
                messageModel = AppUtils.parseJson(messageModelJson, MessageModel.class);
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to parse the message model in MessageTaskJobService", ex));
            }
        }

        // Null when the extra is missing or the JSON fails to parse.
        return messageModel;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        final MessageModel messageModel = getArgumentMessageModel(jobParameters);

        if (messageModel == null) {
            // Returning false marks the job done with no reschedule, so polling for an unreadable
            // model ends here.
            return false;
        }


        // post to a handler to finish this in the future
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageTaskJobService.runExecute(MessageTaskJobService.this, messageModel);
                // Passing true asks JobScheduler to run the job again after the linear backoff set
                // in MessageTaskService.start.
                MessageTaskJobService.this.jobFinished(jobParameters, true);
            }
        }, 100L);

        // we do not complete this job immediately.  jobFinished when this job is finished.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {

        final MessageModel messageModel = getArgumentMessageModel(jobParameters);

        if (messageModel == null) {
            return false;
        }

        // False means a job stopped by the system is not rescheduled.
        return false;
    }
}
