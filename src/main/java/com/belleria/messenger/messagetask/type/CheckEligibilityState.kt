/*
 * Lists the outcomes an eligibility check can report, and each tells CheckEligibilityStatusTask
 * what to do next: stop polling, show a notification, raise an event, or carry a server or
 * user-data validation error.
 */
package com.belleria.messenger.messagetask.type

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.state.api.ServerValidationError

sealed class CheckEligibilityState {
    data class ServerError(val message: String) : CheckEligibilityState()
    data class SendNotification(val status: String) : CheckEligibilityState()
    object StopPolling : CheckEligibilityState()
    object NotifyEvent : CheckEligibilityState()
    object NotifyEventToShowPollingView : CheckEligibilityState()
    data class NotifyServerValidationEvent(val error: ServerValidationError) :
        CheckEligibilityState()

    data class NotifyDataValidationEvent(val dataError: UserDataErrors) :
        CheckEligibilityState()
    object SendBroadcast : CheckEligibilityState()
}
