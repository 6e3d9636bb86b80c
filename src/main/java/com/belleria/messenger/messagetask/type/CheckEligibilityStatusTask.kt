/*
 * Polls the applicant's eligibility state and reacts to each state the use case's flow emits.
 * getStatus collects checkCustomerApplicationState and maps each CheckEligibilityState to stopping
 * the poll, showing the eligibility notification, or raising one of four events through the
 * inherited notifyEvent. Validation-error states both stop polling and raise an event carrying the
 * error.
 */
package com.belleria.messenger.messagetask.type

import android.content.Context

import com.belleria.messenger.domain.CheckEligibilityUseCase
import com.belleria.messenger.events.EligibilityDataValidationNotificationEvent
import com.belleria.messenger.events.EligibilityPollingViewEvent
import com.belleria.messenger.events.EligibilityServerValidationNotificationEvent
import com.belleria.messenger.events.EligibilityStatusNotificationEvent
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.messenger.notification.NotificationBuilder

import timber.log.Timber

class CheckEligibilityStatusTask(
    private val checkEligibilityUseCase: CheckEligibilityUseCase,
    private val notificationBuilder: NotificationBuilder
) : Task() {

    /**
     * Ignores the model and the status text of a SendNotification state, since the builder needs
     * only a context; a null context shows nothing.
     */
    override fun buildAndSendNotification(context: Context?, model: TaskModel?) {
        context?.let {
            notificationBuilder.buildEligibilityStatusNotification(it)
        }
    }

    override suspend fun getStatus(context: Context, model: TaskModel) {
        // collect suspends until the flow completes, so getStatus returns only after the use case
        // stops emitting, and states are handled in the order they are emitted.
        checkEligibilityUseCase.checkCustomerApplicationState().collect { state ->
            Timber.d("CheckEligibilityStatusTask:$state")

            // Has a branch for every CheckEligibilityState subtype, so a new subtype needs a
            // branch here too.
            when (state) {
                is CheckEligibilityState.ServerError -> stopPolling(context, model)

                is CheckEligibilityState.SendNotification -> buildAndSendNotification(
                    context,
                    model
                )

                CheckEligibilityState.StopPolling -> stopPolling(context, model)
                CheckEligibilityState.NotifyEvent -> notifyEvent(
                    EligibilityStatusNotificationEvent(
                        context,
                        model
                    )
                )

                is CheckEligibilityState.NotifyServerValidationEvent -> {
                    // stopPolling runs before the event is raised, and both validation branches
                    // keep this order.
                    stopPolling(context, model)
                    notifyEvent(
                        EligibilityServerValidationNotificationEvent(
                            context,
                            model,
                            state.error
                        )
                    )
                }
                // A broadcast state produces no action in this task.
                CheckEligibilityState.SendBroadcast -> {}
                is CheckEligibilityState.NotifyDataValidationEvent ->{
                    stopPolling(context, model)
                    notifyEvent(EligibilityDataValidationNotificationEvent(context, model, state.dataError))
                }
                CheckEligibilityState.NotifyEventToShowPollingView -> notifyEvent(EligibilityPollingViewEvent(context, model))
            }
        }
    }

    override fun getEvent(context: Context, taskModel: TaskModel): EligibilityStatusNotificationEvent? {
        return EligibilityStatusNotificationEvent(context, taskModel)
    }
}
