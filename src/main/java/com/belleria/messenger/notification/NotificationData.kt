package com.belleria.messenger.notification

import android.content.Intent

/**
 * notificationId is both the notification id and the PendingIntent request code. intent gets
 * flags added when a notification is built.
 */
data class NotificationData(
  val title: String = "",
  val description: String = "",
  val notificationId: Int,
  val channelData: NotificationChannelData,
  val intent: Intent,
  val messagePayLoad : String? = null
)
