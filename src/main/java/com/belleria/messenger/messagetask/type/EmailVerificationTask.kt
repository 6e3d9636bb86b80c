/*
 * Shows an email-verified notification when the task's notification step runs with a context.
 * getStatus has no polling work, and getEvent wraps the context and model in an
 * EmailVerificationNotificationEvent.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.events.EmailVerificationNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class EmailVerificationTask(private val notificationBuilder: NotificationBuilder) :
    Task() {

    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        context?.let {
            // The builder gets only the context, so the model, which may be null, plays no part in
            // what is shown.
            val emailVerifiedNotification = notificationBuilder.buildEmailVerifiedNotification(it)
        }
    }

    private fun notifyEmailVerified(context: Context, model: TaskModel?) {
        notifyEvent(EmailVerificationNotificationEvent(context, model))
    }

    override suspend fun getStatus(context: Context, model: TaskModel) {
    }

    override fun getEvent(context: Context, taskModel: TaskModel): EmailVerificationNotificationEvent? {
        return EmailVerificationNotificationEvent(context, taskModel)
    }
}
