/*
 * Follows pre-application approval by collecting PreApplicationStatusUseCase.getPreLoanApproval in
 * getStatus. Every emitted PreApplicationState is logged with Timber before it is dispatched.
 * SendNotification builds the pre-application notification through buildAndSendNotification.
 * StopPolling passes the context and model to the base Task's stopPolling. NotifyEvent posts a
 * PreApplicationStatusNotificationEvent, the same type getEvent builds.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.PreApplicationState
import com.belleria.messenger.domain.PreApplicationStatusUseCase
import com.belleria.messenger.events.PreApplicationStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

import timber.log.Timber

class PreApplicationStatusTask(
    private val preApplicationStatusUseCase: PreApplicationStatusUseCase,
    private val notificationBuilder: NotificationBuilder
) : Task() {
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        // A null context ends the call, while a null model is ignored because the builder needs
        // only the context.
        if (context == null) return
        notificationBuilder.buildPreApplicationStatusNotification(context)

    }

    override suspend fun getStatus(context: Context, taskModel: TaskModel) {
        // collect runs the block once per emitted state in order and keeps getStatus suspended
        // until the flow completes or is cancelled.
        preApplicationStatusUseCase.getPreLoanApproval().collect { state ->
            Timber.d("PreApplicationStatusTask:${state}")

            when (state) {
                is PreApplicationState.ServerError -> {

                }
                is PreApplicationState.SendNotification -> {
                    buildAndSendNotification(context, taskModel)
                }
                // StopPolling, NotifyEvent and SendBroadcast are matched by equality against a
                // single value, while the other branches use is checks that match any instance of
                // their type.
                PreApplicationState.StopPolling -> {
                    stopPolling(context, taskModel)
                }
                PreApplicationState.NotifyEvent -> {
                    notifyEvent(PreApplicationStatusNotificationEvent(context, taskModel))
                }
                PreApplicationState.SendBroadcast -> {
                }
                is PreApplicationState.NotifyServerValidationEvent -> {
                }
            }
        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): PreApplicationStatusNotificationEvent {
        return PreApplicationStatusNotificationEvent(context, taskModel)
    }
}
