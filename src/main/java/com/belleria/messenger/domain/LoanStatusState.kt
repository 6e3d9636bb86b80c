/*
 * Loan status poll results: status notification, stop polling, event, or server error with
 * message.
 */
package com.belleria.messenger.domain

sealed class LoanStatusState {
	data class SendNotification(val status: String) : LoanStatusState()
	object StopPolling : LoanStatusState()
	object NotifyEvent : LoanStatusState()
	data class ServerError(val message: String) : LoanStatusState()
}
