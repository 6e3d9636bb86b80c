/*
 * Polls e-signature status and reacts to each ESignState the use case emits: SendNotification
 * shows the e-sign notification, StopPolling ends polling through the inherited stopPolling, and
 * NotifyEvent raises an ESignStatusNotificationEvent. A server error is ignored, so polling is not
 * stopped here. getEvent builds the same event type.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.ESignState
import com.belleria.messenger.domain.ESignStatusUseCase
import com.belleria.messenger.events.ESignStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

import kotlinx.coroutines.flow.FlowCollector

class ESignStatusTask(
    private val eSignStatusUseCase: ESignStatusUseCase,
    private val notificationBuilder: NotificationBuilder
) : Task() {
    /**
     * Shows the same notification whatever the model holds, and a null context shows nothing.
     */
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        context?.let {
            notificationBuilder.buildESignStatusNotification(it)
        }
    }

    override suspend fun getStatus(context: Context, model: TaskModel) {
        // Wrapping the lambda in FlowCollector passes it as the collector; collect suspends until
        // the flow finishes and handles states in the order they are emitted.
        eSignStatusUseCase.getEsignStatus().collect(FlowCollector {
            when (it) {
                is ESignState.ServerError -> {
                    //Nothing to do
                }

                is ESignState.SendNotification -> {
                    buildAndSendNotification(context, model)
                }

                ESignState.StopPolling -> {
                    stopPolling(context, model)
                }

                ESignState.NotifyEvent -> notifyEvent(
                    ESignStatusNotificationEvent(
                        context,
                        model
                    )
                )
            }
        })
    }

    override fun getEvent(context: Context, taskModel: TaskModel): ESignStatusNotificationEvent? {
        return ESignStatusNotificationEvent(context, taskModel)
    }
}
