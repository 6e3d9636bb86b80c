/*
 * Handles a logout message by clearing the session state and then ending the app process five
 * seconds later. Polling is stopped right after the kill is scheduled when the message has a
 * payload, because the delay lets onExecute finish first.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zalridex.belleria.app.session.SessionManager;

public class AppLogoutMessageTask extends MessageTask {

    private static final String TAG = AppLogoutMessageTask.class.getSimpleName();

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        Log.i(TAG, "*** onExecute() : " + msgModel.getMessageType());
        // The session is cleared before the kill is scheduled, so the state is already gone when
        // the process ends.
        SessionManager.getInstance().clearSessionState();
        quitApplication(context);
        if (msgModel.getMessagePayload() != null) stopPolling(context, msgModel);
    }

    public void quitApplication(Context ctx) {
        // postDelayed returns at once, and the process is killed 5000 ms later on the main thread.
        new Handler(ctx.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 5000);
    }
}
