/*
 * Sealed set of notification outcomes: an image notification with an optional bitmap, a general
 * notification, a polling stop, or a server error.
 */
package com.belleria.messenger.domain

import android.graphics.Bitmap

sealed class NotificationMessageState {
    data class SendImageNotification(val bitmap: Bitmap?) : NotificationMessageState()

    object SendGeneralNotification : NotificationMessageState()
    object StopPolling : NotificationMessageState()

    data class ServerError(
        val message: String,
    ) : NotificationMessageState()
}
