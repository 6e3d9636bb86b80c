/*
 * Ends the app when a logout task runs: getStatus schedules a kill of the current process on the
 * main thread's looper, and buildAndSendNotification does nothing, so no notification is shown.
 * getEvent supplies an AppLogoutEvent built from the same context and model.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context
import android.os.Handler

import com.belleria.messenger.events.AppLogoutEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class AppLogoutTask(private val notificationBuilder: NotificationBuilder) :
    Task() {

    override fun buildAndSendNotification(
        context: Context?,
        model: TaskModel?
    ) {
    }

    private fun notifyAppLogout(context: Context, model: TaskModel) {
        notifyEvent(AppLogoutEvent(context, model))
    }

    override suspend fun getStatus(context: Context, model: TaskModel) {
        quitApplication(context)
    }

    override fun getEvent(context: Context, taskModel: TaskModel): AppLogoutEvent? {
        return AppLogoutEvent(context, taskModel)
    }

    /**
     * Posting to the context's main looper makes the kill run on the main thread whatever thread
     * getStatus runs on, and postDelayed returns at once, so getStatus does not wait for it.
     */
    private fun quitApplication(context: Context) {
        //Kill the process after 5 seconds
        Handler(context.mainLooper).postDelayed({
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }, 5000)
    }
}
