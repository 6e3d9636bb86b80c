package com.zalridex.belleria.app.libs.base.services.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask.MessageTaskModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pushed messages that must be polled: the message task service schedules one job a message,
 * under its code and carrying the message, and stopping one leaves the others polling.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTaskServiceTest {

    @Test
    public void eachPolledMessageHasItsOwnJob() {
        MessageTaskService service = Robolectric.buildService(MessageTaskService.class).create().get();
        JobScheduler scheduler = (JobScheduler) service.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        MessageModel phone = MessageModel.create(MessageModel.MSG_TYPE_PHONE_NUMBER_CHANGE, "9876543210");
        MessageModel pennyDrop = MessageModel.create(MessageModel.MSG_TYPE_REVERSE_PENNY_DROP_STATUS_CHANGED, "");

        service.onHandleWork(taskIntent(service, MessageTaskModel.ACTION_START, phone));
        service.onHandleWork(taskIntent(service, MessageTaskModel.ACTION_START, pennyDrop));
        assertEquals(2, scheduler.getAllPendingJobs().size());

        service.onHandleWork(taskIntent(service, MessageTaskModel.ACTION_STOP, pennyDrop));
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(MessageModel.MSG_CODE_PHONE_NUMBER_CHANGE, jobs.get(0).getId());
        assertTrue(jobs.get(0).getExtras().getString(MessageTaskJobService.ARG_MESSAGE_MODEL)
                .contains(MessageModel.MSG_TYPE_PHONE_NUMBER_CHANGE));
    }

    private static Intent taskIntent(Context context, String action, MessageModel message) {
        MessageTaskModel payload = new MessageTaskModel();
        payload.setAction(action);
        payload.setMessageModel(message);
        return new Intent(context, MessageTaskService.class).putExtra(MessageTaskService.ARG_MESSAGE_TASK, payload);
    }
}
