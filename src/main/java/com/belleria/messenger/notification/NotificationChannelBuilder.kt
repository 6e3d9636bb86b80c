/*
 * Turns a NotificationChannelData into an Android NotificationChannel at high importance, mapping
 * its sound, badge, lock-screen visibility, vibration and description fields. NotificationBuilder
 * calls it on API 26 and up just before registering the channel.
 */
package com.belleria.messenger.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri

class NotificationChannelBuilder {
  fun buildNotificationChannel(notificationChannelData: NotificationChannelData): NotificationChannel {
    val notificationChannel = NotificationChannel(
      notificationChannelData.channelId,
      notificationChannelData.channelName,
      NotificationManager.IMPORTANCE_HIGH
    )

    // A silent channel has no sound; one with sound plays the given sound, or the default one
    // when none is given.
    if (!notificationChannelData.playSound) notificationChannel.setSound(null, null)
    else if (notificationChannelData.soundUri.isNotEmpty()) notificationChannel.setSound(
      Uri.parse(
        notificationChannelData.soundUri
      ),
      AudioAttributes.Builder()
        .setContentType(
          AudioAttributes.CONTENT_TYPE_SONIFICATION
        )
        .setUsage(
          AudioAttributes.USAGE_NOTIFICATION
        )
        .build()
    )
    // For example, the defaults in NotificationChannelData give a channel with a badge, the
    // default sound and no vibration.
    notificationChannel.setShowBadge(notificationChannelData.showBadge)

    // When false, lockscreenVisibility is left as the system sets it.
    if (notificationChannelData.hasSecretVisibility)
      notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET

    notificationChannel.enableVibration(
      notificationChannelData.vibrate
    )
    notificationChannel.description = notificationChannelData.channelDesc
    return notificationChannel
  }
}
