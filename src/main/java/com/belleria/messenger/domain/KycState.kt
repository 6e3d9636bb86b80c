/*
 * Possible results of a KYC status poll: notification, stop polling, event, or error.
 */
package com.belleria.messenger.domain

sealed class KycState {
	data class SendNotification(val status: String) : KycState()
	object StopPolling : KycState()
	object NotifyEvent : KycState()
	data class ServerError(val message: String) : KycState()
}
