package com.belleria.messenger.messagetask.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zalridex.belleria.app.application.ComponentHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * TaskService as the system creates it: its executor comes from the Hilt component, and a pushed
 * notification message is shown with its title and text and opens its deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentHostApp.class)
public class TaskServiceInjectionTest {

    @Test
    public void taskServiceShowsAPushedNotificationWithTheExecutorTheComponentGaveIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        TaskService service = Robolectric.buildService(TaskService.class).create().get();
        service.onHandleWork(new Intent().putExtra(TaskService.ARG_MESSAGE_TASK, new TaskData(TaskAction.Execute.INSTANCE,
                new TaskModel(0, "MSG_TYPE_NOTIFICATION", "{\"title\":\"Your card is on its way\",\"description\":\"Track it here\",\"deepLink\":\"belleria://feature/post_aip\"}", false, 0))));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification shown = null;
        for (int i = 0; i < 250 && (shown = shadowOf(notifications).getNotification(37100)) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull("notification shown", shown);
        assertEquals("Your card is on its way", shadowOf(shown).getContentTitle().toString());
        assertEquals("Track it here", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.zalridex.belleria.app.features.splash.SplashActivity", opens.getComponent().getClassName());
        assertEquals("belleria://feature/post_aip", opens.getDataString());
    }

}
