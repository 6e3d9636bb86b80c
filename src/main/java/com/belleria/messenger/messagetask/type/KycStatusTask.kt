/*
 * Follows KYC status by collecting the flow from KycStatusUseCase inside getStatus and reacting to
 * each KycState as it arrives. A SendNotification state goes through buildAndSendNotification to
 * NotificationBuilder. StopPolling hands the context and model to the base Task's stopPolling.
 * NotifyEvent posts a BankerApprovalStatusNotificationEvent through notifyEvent. getEvent builds
 * that same event type on request.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.KycState
import com.belleria.messenger.domain.KycStatusUseCase
import com.belleria.messenger.events.BankerApprovalStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class KycStatusTask(
    private val kycStatusUseCase: KycStatusUseCase,
    private val notificationBuilder: NotificationBuilder
) : Task() {
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        // Only the context is checked because the builder call uses nothing from the model, so a
        // null model still produces the KYC notification.
        if (context == null) return
        notificationBuilder.buildKycStatusNotification(context)

    }

    override suspend fun getStatus(context: Context, taskModel: TaskModel) {
        // collect suspends until the flow completes or is cancelled, so getStatus returns only
        // after the use case stops emitting, and states are handled one at a time in emission
        // order.
        kycStatusUseCase.getKycStatus().collect { state ->
            when (state) {
                is KycState.ServerError -> {

                }
                is KycState.SendNotification -> {
                    buildAndSendNotification(context, taskModel)
                }
                is KycState.StopPolling -> {
                    stopPolling(context, taskModel)
                }
                KycState.NotifyEvent -> {
                    notifyEvent(BankerApprovalStatusNotificationEvent(context, taskModel))
                }
            }
        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): BankerApprovalStatusNotificationEvent {
        return BankerApprovalStatusNotificationEvent(context, taskModel)
    }
}
