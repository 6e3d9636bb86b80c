package com.belleria.messenger.messagetask.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.messenger.domain.NotificationMessageUseCase;
import com.belleria.messenger.messagetask.TaskProvider;
import com.belleria.messenger.messagetask.TaskScheduler;
import com.belleria.messenger.messagetask.type.AppLogoutTask;
import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask;
import com.belleria.messenger.messagetask.type.NotificationTask;
import com.belleria.messenger.notification.NotificationBuilder;
import com.belleria.messenger.notification.NotificationChannelBuilder;
import com.belleria.messenger.notification.NotificationModelBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.Lazy;

@RunWith(RobolectricTestRunner.class)
public class TaskServiceTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /** The messenger's graph as MessengerModule and the tasks' factories build it. */
    private TaskService service() {
        NotificationChannelBuilder channels = new NotificationChannelBuilder();
        NotificationBuilder builder = new NotificationBuilder(new NotificationModelBuilder(context, channels), channels);
        Lazy<?> none = () -> { throw new AssertionError("task not expected"); };
        @SuppressWarnings("unchecked")
        TaskProvider tasks = new TaskProvider(() -> new ApplicationStatusChangeTask(builder), () -> new AppLogoutTask(builder),
                (Lazy) none, (Lazy) none, (Lazy) none, (Lazy) none, (Lazy) none, (Lazy) none,
                () -> new NotificationTask(new NotificationMessageUseCase(), builder), (Lazy) none, (Lazy) none);
        TaskService service = Robolectric.buildService(TaskService.class).get();
        service.taskExecutor = new TaskExecutor(context, new TaskScheduler(context, new TaskModelProvider(), tasks));
        return service;
    }

    private void receive(String type, String payload) {
        handle(TaskAction.Execute.INSTANCE, new TaskModel(0, type, payload, false, 0));
    }

    private void handle(TaskAction action, TaskModel model) {
        service().onHandleWork(new Intent().putExtra(TaskService.ARG_MESSAGE_TASK, new TaskData(action, model)));
    }

    private Notification awaitNotification(int id) throws InterruptedException {
        for (int i = 0; i < 250 && shadowOf(notifications).getNotification(id) == null; i++) {
            Thread.sleep(20);
        }
        return shadowOf(notifications).getNotification(id);
    }

    @Test
    public void applicationStatusMessageNotifiesWithThePayloadOrTheFixedText() throws Exception {
        receive("MSG_TYPE_APPLICATION_STATUS_UPDATE", "{\"title\":\"Approved\",\"description\":\"Your line is ready\"}");
        assertEquals("Approved", shadowOf(awaitNotification(37009)).getContentTitle().toString());

        notifications.cancelAll();
        receive("MSG_TYPE_APPLICATION_STATUS_UPDATE", "");
        assertEquals("Application Status Updated", shadowOf(awaitNotification(37009)).getContentTitle().toString());
    }

    @Test
    public void logoutMessageEndsTheAppAfterFiveSeconds() throws Exception {
        receive("MSG_TYPE_FORCE_APP_LOGOUT", null);
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(20);
        }
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
        assertTrue("kill scheduled in " + delay + " ms", delay > 4000 && delay <= 5000);
        assertNull(shadowOf(notifications).getNotification(37006));
    }

    @Test
    public void pollingSchedulesAJobCarryingTheTaskAndStopCancelsIt() {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        TaskModel polled = new TaskModel(37100, "MSG_TYPE_NOTIFICATION", "{\"title\":\"t\"}", true, 20000);
        handle(TaskAction.Start.INSTANCE, polled);
        JobInfo job = jobs.getPendingJob(37100);
        assertEquals("MSG_TYPE_NOTIFICATION", job.getExtras().getString(TaskJobService.ARG_TASK_TYPE));
        assertEquals("{\"title\":\"t\"}", job.getExtras().getString(TaskJobService.ARG_TASK_PAYLOAD));
        assertEquals(20000, job.getMinLatencyMillis());

        handle(TaskAction.Start.INSTANCE, new TaskModel(37009, "MSG_TYPE_APPLICATION_STATUS_UPDATE", "", false, 20000));
        assertNull(jobs.getPendingJob(37009));

        handle(TaskAction.Stop.INSTANCE, polled);
        assertNull(jobs.getPendingJob(37100));
    }
}
