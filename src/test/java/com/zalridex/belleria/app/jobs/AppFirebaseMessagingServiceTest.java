package com.zalridex.belleria.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.services.base.MessageTaskService;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message reaches the app's messaging service, which queues it for the message task
 * service; the task its type names shows the message as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    @After
    public void tearDown() throws Exception {
        // the tasks registered on the default EventBus; the application installs its own
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void aNotificationPushIsQueuedAndShownAsANotification() {
        Context app = RuntimeEnvironment.getApplication();
        String payload = "{\"title\":\"Your EMI is due\",\"description\":\"Pay by the 5th\"}";
        Bundle data = new Bundle();
        data.putString("from", "1234567");
        data.putString("type", MessageModel.MSG_TYPE_NOTIFICATION);
        data.putString("message", payload);

        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(MessageTaskService.class.getName(), jobs.get(0).getService().getClassName());

        // the queued work, as MessageTask.execute hands it to the service
        MessageTask.MessageTaskModel work = new MessageTask.MessageTaskModel();
        work.setAction(MessageTask.MessageTaskModel.ACTION_EXECUTE);
        work.setMessageModel(MessageModel.create(MessageModel.MSG_TYPE_NOTIFICATION, payload));
        Intent intent = new Intent(app, MessageTaskService.class).putExtra(MessageTaskService.ARG_MESSAGE_TASK, work);
        Robolectric.buildService(MessageTaskService.class, intent).create().get().onHandleWork(intent);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(work.getMessageModel().getMessageCode());
        assertNotNull(shown);
        assertEquals("Your EMI is due", shadowOf(shown).getContentTitle().toString());
        assertEquals("Pay by the 5th", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void topicBroadcastsAreNotDispatched() {
        Bundle data = new Bundle();
        data.putString("from", "/topics/offers");
        data.putString("type", MessageModel.MSG_TYPE_NOTIFICATION);
        data.putString("message", "{\"title\":\"Offer\"}");

        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(0, scheduler.getAllPendingJobs().size());
    }
}
