/*
 * Maps a notification payload to a cold flow of notification states, branching on whether it
 * carries an image URL.
 */
package com.belleria.messenger.domain

import com.belleria.messenger.model.NotificationPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class NotificationMessageUseCase {
    fun getNotificationDetails(notificationPayload: NotificationPayload): Flow<NotificationMessageState> =
        flow {
            val imageUrl = notificationPayload.imageUrl
            // Null and empty URLs both fall to the else branch and emit a general notification.
            if (imageUrl?.isNotEmpty() == true) {
                // Payloads with an image are only logged; no image notification is emitted.
                Timber.d("Loading image from server :$imageUrl")
            } else {
                emit(NotificationMessageState.SendGeneralNotification)
            }

            // Emitted on both branches and after any general notification, so collectors always
            // see it last.
            emit(NotificationMessageState.StopPolling)
        }
}
