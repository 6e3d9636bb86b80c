package com.belleria.messenger.notification

import android.content.Intent

/**
 * notificationCode is both the notification id and the PendingIntent request code. activityIntent
 * gets flags added when a notification is built.
 */
data class NotificationData(
  val title: String = "",
  val description: String = "",
  val notificationCode: Int,
  val channelData: NotificationChannelData,
  val activityIntent: Intent,
  val messagePayload : String? = null
)
