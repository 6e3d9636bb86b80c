/*
 * Possible results of an e-sign status poll: status notification, stop polling, event, or server
 * error.
 */
package com.belleria.messenger.domain

sealed class ESignState {
	data class SendNotification(val status: String) : ESignState()
	object StopPolling : ESignState()
	object NotifyEvent : ESignState()
	data class ServerError(val message: String) : ESignState()
}
