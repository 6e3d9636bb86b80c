package com.zalridex.belleria.app.notifications;

import android.content.Context;
import android.os.Handler;

import com.belleria.models.state.api.AppLogoutEvent;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Handles a forced-logout message: the session is ended (the application signs the user out on
 * AppLogoutEvent) and the process ends after a delay.
 */
public class AppLogoutMessageTask extends MessageTask {

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Timber.i("*** onExecute() : %s", msgModel.getMessageType());
        EventBus.getDefault().post(new AppLogoutEvent());
        quitApplication(context);
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }

    public void quitApplication(Context ctx) {
        // The kill runs 5000 ms later on the main looper, so the logout and stopPolling run first.
        new Handler(ctx.getMainLooper()).postDelayed(() -> {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }, 5000);
    }
}
