/*
 * Sealed set of pre-application outcomes: a plain event, a server validation error, a broadcast, a
 * notification with a status string, a polling stop, or a server error.
 */
package com.belleria.messenger.domain

import com.belleria.models.state.api.ServerValidationError

sealed class PreApplicationState {
    object NotifyEvent : PreApplicationState()
    data class NotifyServerValidationEvent(val error: ServerValidationError) : PreApplicationState()

    object SendBroadcast : PreApplicationState()
    data class SendNotification(val status: String) : PreApplicationState()
    object StopPolling : PreApplicationState()

    data class ServerError(
        val message: String,
    ) : PreApplicationState()
}
