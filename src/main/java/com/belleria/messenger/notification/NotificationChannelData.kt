package com.belleria.messenger.notification

/**
 * Defaults: badge shown, vibration off, lock screen visibility unchanged.
 */
data class NotificationChannelData(
  val channelId: String = "",
  val channelName: String = "",
  val soundUri: String = "",
  val channelDesc: String = "",
  val showBadge: Boolean = true,
  val hasSecretVisibility: Boolean = false,
  val enableVibration: Boolean = false
)
