/*
 * Follows loan status by collecting LoanStatusUseCase.getLoanDetails in getStatus and mapping each
 * LoanStatusState to an action. SendNotification shows the loan notification through
 * buildAndSendNotification. StopPolling passes control to the base Task's stopPolling. NotifyEvent
 * posts a LoanStatusNotificationEvent, the same type getEvent returns.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.LoanStatusState
import com.belleria.messenger.domain.LoanStatusUseCase
import com.belleria.messenger.events.LoanStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

class LoanStatusTask(private val loanStatusUseCase: LoanStatusUseCase, private val notificationBuilder: NotificationBuilder) : Task() {
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        // The model is not needed to build the loan notification, so only a null context stops the
        // call.
        if (context == null) return
        notificationBuilder.buildLoanStatusNotification(context)
    }

    override suspend fun getStatus(context: Context, taskModel: TaskModel) {
        // getStatus stays suspended for as long as this flow keeps emitting, and it processes each
        // state fully before the next is taken.
        loanStatusUseCase.getLoanDetails().collect { state ->

            when (state) {
                is LoanStatusState.ServerError -> {

                }
                is LoanStatusState.SendNotification -> {
                    buildAndSendNotification(context, taskModel)
                }
                is LoanStatusState.StopPolling -> {
                    stopPolling(context, taskModel)
                }
                LoanStatusState.NotifyEvent -> {
                    notifyEvent(LoanStatusNotificationEvent(context, taskModel))
                }
            }

        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): LoanStatusNotificationEvent {
        return LoanStatusNotificationEvent(context, taskModel)
    }
}
