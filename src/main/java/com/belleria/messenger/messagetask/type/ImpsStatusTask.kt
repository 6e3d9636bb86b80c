/*
 * Handles IMPS status messages as a Task by picking a notification from the model's type string
 * and handing it to the injected NotificationBuilder. getEvent wraps the same context and model in
 * an ImpsStatusNotificationEvent for callers working through the base Task.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.events.ImpsStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class ImpsStatusTask(private val notificationBuilder: NotificationBuilder) : Task() {
    override suspend fun getStatus(context: Context, taskModel: TaskModel) {
    }


    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        // Both arguments are nullable in the override, so a missing context or model ends the call
        // before any notification is built.
        if (context == null || model == null) return
        when (model.type) {
            "MSG_TYPE_IMPS_STATUS_CHANGE" -> {
                // Only the MSG_TYPE_IMPS_STATUS_CHANGE type string leads to a builder call, and
                // that call needs only the context.
                notificationBuilder.buildIMPSStatusNotification(context)
            }
            "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE" -> {
            }
        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): ImpsStatusNotificationEvent {
        return ImpsStatusNotificationEvent(context, taskModel)
    }


    private fun notifyBankingScreen(context: Context, model: TaskModel) {
        notifyEvent(ImpsStatusNotificationEvent(context, model))
    }
}
