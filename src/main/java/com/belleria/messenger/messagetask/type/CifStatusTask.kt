/*
 * Shows a CIF status notification chosen by the message type: buildAndSendNotification passes the
 * model's type string to the builder when both context and model are present. getStatus does
 * nothing, and getEvent wraps the context and model in a CifStatusNotificationEvent.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.events.CifStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class CifStatusTask(private val notificationBuilder: NotificationBuilder) :
    Task() {

    override fun buildAndSendNotification(
        context: Context?,
        model: TaskModel?
    ) {
        if (context != null && model != null) {
            // Only the type is passed on, and the model's received payload is not read.
            notificationBuilder.buildCifStatusNotification(context, model.type)
        }
    }
    override suspend fun getStatus(context: Context, model: TaskModel) {
    }

    override fun getEvent(context: Context, taskModel: TaskModel): CifStatusNotificationEvent? {
        return CifStatusNotificationEvent(context, taskModel)
    }

    private fun notifyCifStatus(context: Context, model: TaskModel?) {
        notifyEvent(CifStatusNotificationEvent(context, model))
        val isCifFailed = model?.type?.equals("MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED")
    }
}
