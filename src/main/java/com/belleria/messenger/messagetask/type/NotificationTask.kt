/*
 * Decodes the JSON payload carried by a TaskModel into a NotificationPayload, asks
 * NotificationMessageUseCase for notification details, and shows a notification according to each
 * emitted NotificationMessageState. A general state and an image state both build directly through
 * NotificationBuilder with that one payload. StopPolling ends the task through the base Task's
 * stopPolling. getEvent wraps the context and model in a NotificationEvent.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.NotificationMessageState
import com.belleria.messenger.domain.NotificationMessageUseCase
import com.belleria.messenger.events.NotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.model.NotificationPayload
import com.belleria.messenger.notification.NotificationBuilder

class NotificationTask(
    private val notificationMessageUseCase: NotificationMessageUseCase,
    private val notificationBuilder: NotificationBuilder
) : Task() {
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {


    }

    override suspend fun getStatus(context: Context, taskModel: TaskModel) {
        // When fromJson returns null, a default-constructed NotificationPayload takes its place.
        // The same object then feeds both the use case request and every notification built from
        // the flow's states.
        val notificationPayload = NotificationPayload.fromJson(taskModel.payloadReceived) ?: NotificationPayload()
        notificationMessageUseCase.getNotificationDetails(notificationPayload).collect { state ->
            when (state) {
                is NotificationMessageState.ServerError -> {

                }
                is NotificationMessageState.SendGeneralNotification -> {
                    // Unlike the other status tasks, the notification is built here directly from
                    // the decoded payload rather than through buildAndSendNotification.
                    notificationBuilder.buildGeneralNotification(context, notificationPayload)
                }
                is NotificationMessageState.StopPolling -> {
                    stopPolling(context, taskModel)
                }
                is NotificationMessageState.SendImageNotification -> {
                    // The bitmap comes from the emitted state itself, while the rest of the
                    // notification content comes from the payload decoded above.
                    notificationBuilder.buildBigPictureNotification(
                        context,
                        state.bitmap,
                        notificationPayload
                    )
                }

            }

        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): NotificationEvent {
        return NotificationEvent(context, taskModel)
    }
}
