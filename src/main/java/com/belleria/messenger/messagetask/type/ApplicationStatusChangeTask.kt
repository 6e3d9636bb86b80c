/*
 * Turns an application-status message into a notification: buildAndSendNotification parses the
 * model's received payload into a NotificationPayload and hands it to the notification builder.
 * getStatus does no polling work, and getEvent wraps the context and model in an
 * ApplicationStatusNotificationEvent.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.events.ApplicationStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.model.NotificationPayload
import com.belleria.messenger.notification.NotificationBuilder

class ApplicationStatusChangeTask(private val notificationBuilder: NotificationBuilder) :
    Task() {

    override fun buildAndSendNotification(
        context: Context?,
        model: TaskModel?
    ) {
        // Both arguments are nullable in this override, and if either is null nothing is parsed or
        // shown.
        if (context != null && model != null) {
            notificationBuilder.buildApplicationStatusNotification(context, NotificationPayload.fromJson(model.payloadReceived))
        }
    }

    override suspend fun getStatus(context: Context, model: TaskModel) {
        //Nothing to do
    }


    override fun getEvent(context: Context, taskModel: TaskModel): ApplicationStatusNotificationEvent? {
        return ApplicationStatusNotificationEvent(context, taskModel)
    }
}
