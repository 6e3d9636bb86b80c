package com.belleria.messenger.notification

/**
 * Defaults: badge shown, sound on, vibration off, lock screen visibility unchanged.
 */
data class NotificationChannelData(
  val channelId: String = "",
  val channelName: String = "",
  val soundUri: String = "",
  val channelDesc: String = "",
  val showBadge: Boolean = true,
  val hasSecretVisibility: Boolean = false,
  val vibrate: Boolean = false,
  val playSound: Boolean = true
)
