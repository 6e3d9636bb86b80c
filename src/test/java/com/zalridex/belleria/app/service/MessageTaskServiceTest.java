package com.zalridex.belleria.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A message handed to its task as the older screens hand it (MessageTask.execute): the service
 * runs the message's task, here the notification of a notification message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTaskServiceTest {

    @Test
    public void anExecutedNotificationMessageIsShownByItsTask() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        MessageTask.execute(application, MessageModel.create(MessageModel.MSG_TYPE_NOTIFICATION,
                "{\"title\":\"Loan approved\",\"description\":\"Your credit line is ready\"}"));

        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(MessageTaskService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MessageTaskService.class, started).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        long until = System.currentTimeMillis() + 10_000;
        Notification shown;
        while ((shown = shadowOf(notifications).getNotification(MessageModel.MSG_CODE_NOTIFICATION)) == null) {
            assertTrue("no notification", System.currentTimeMillis() < until);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Loan approved", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your credit line is ready", shadowOf(shown).getContentText().toString());
    }
}
