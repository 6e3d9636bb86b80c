/*
 * Turns app events into posted Android notifications: each build method except buildAppLogout asks
 * NotificationModelBuilder for a NotificationData and hands it to a shared build-and-send path.
 * That path wraps data.intent in a one-shot PendingIntent and builds an auto-cancelling
 * NotificationCompat notification with the default notification sound. The big-picture variant
 * also adds a BigPictureStyle when a bitmap is given. Posting branches on API level: on 26 and up
 * it builds and registers a channel from data.channelData through NotificationChannelBuilder, and
 * below 26 it posts directly.
 */
package com.belleria.messenger.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.belleria.messenger.R
import com.belleria.messenger.model.ImpsStatusPayload
import com.belleria.messenger.model.NotificationPayload
import timber.log.Timber

class NotificationBuilder(
  private val notificationModelBuilder: NotificationModelBuilder,
  private val notificationChannelBuilder: NotificationChannelBuilder
) {

  /**
   * notificationPayload may be null and is forwarded unchanged; this method does no check of its
   * own.
   */
  fun buildApplicationStatusNotification(
    context: Context,
    notificationPayload: NotificationPayload?
  ) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getApplicationStatusChangeNotificationModel(
        notificationPayload
      )
    )
  }

  /**
   * Posts no notification; it only schedules the delayed process kill in quitApplication.
   */
  fun buildAppLogout(context: Context) {
    quitApplication(context)
  }

  /**
   * Uses the general notification model, so id, title, text and channel match
   * buildGeneralNotification; a null bitmap gives the same plain notification.
   */
  fun buildBigPictureNotification(
    context: Context,
    bitmap: Bitmap?,
    notificationPayLoad: NotificationPayload
  ) {

    buildAndSendBigPictureNotification(
      context,
      notificationModelBuilder.getGeneralNotificationModel(notificationPayLoad),
      bitmap
    )
  }

  /**
   * The only builder that passes a caller-supplied type string through to the model builder.
   */
  fun buildCifStatusNotification(
    context: Context,
    notificationType: String
  ) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getCifStatusNotificationModel(notificationType)
    )
  }

  fun buildESignStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getESignStatusChangeNotificationModel()
    )
  }

  fun buildEligibilityStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getEligibilityStatusNotificationModel()
    )
  }

  fun buildEmailVerifiedNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getEmailVerifiedNotificationModel()
    )
  }

  fun buildGeneralNotification(
    context: Context,
    notificationPayLoad: NotificationPayload
  ) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getGeneralNotificationModel(notificationPayLoad)
    )
  }

  fun buildIMPSPaymentStatusNotification(
    context: Context,
    impsStatusPayload: ImpsStatusPayload
  ) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getIMPSPaymentStatusChangeNotificationModel(
        impsStatusPayload
      )
    )
  }

  fun buildIMPSStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getIMPSStatusChangeNotificationModel()
    )
  }

  fun buildKycStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getKycNotificationModel()
    )
  }

  fun buildLoanStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getLoanStatusChangeNotificationModel()
    )
  }

  fun buildPreApplicationStatusNotification(context: Context) {
    buildAndSendNotification(
      context,
      notificationModelBuilder.getPreApplicationStatusNotificationModel()
    )
  }

  // Kills the app process after a 5 second delay
  fun quitApplication(context: Context) {
    // The Handler is bound to the main looper, so the block runs on the main thread after 5000 ms
    // while the app keeps running in the meantime.
    val mainLooper = context.mainLooper
    Handler(mainLooper).postDelayed({
      val pid = android.os.Process.myPid()
      android.os.Process.killProcess(pid)
      // Runs only if the process is still alive after killProcess on its own pid.
      System.exit(0)
    }, 5000L)
  }

  private fun buildBigPictureStyleNotification(
    context: Context,
    data: NotificationData,
    bitmap: Bitmap?
  ): Notification {
    // addFlags changes the Intent held by data rather than a copy, so the caller's Intent also
    // carries FLAG_ACTIVITY_CLEAR_TOP afterwards.
    val intent = data.intent
    intent.addFlags(
      Intent.FLAG_ACTIVITY_CLEAR_TOP
    )
    // notificationId is the request code, so notifications with different ids get separate
    // PendingIntents even for equal intents; FLAG_IMMUTABLE exists only from API 23, hence the
    // version check.
    val pendingIntent = PendingIntent.getActivity(
      context,
      data.notificationId,
      intent,
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
      else
        PendingIntent.FLAG_ONE_SHOT
    )

    val defaultSoundUri = RingtoneManager
      .getDefaultUri(
        RingtoneManager.TYPE_NOTIFICATION
      )
    // On API 26 and up the channel's sound settings apply instead of setSound here.
    val notificationBuilder = NotificationCompat.Builder(context, data.channelData.channelId)
      .setSmallIcon(R.drawable.ic_noti_icon)
      .setContentTitle(data.title)
      .setContentText(data.description)
      .setAutoCancel(true)
      .setSound(defaultSoundUri)
      .setChannelId(data.channelData.channelId)
      .setContentIntent(pendingIntent)

    // With a bitmap, the expanded view shows the picture and repeats the description as summary
    // text.
    bitmap?.let {
      notificationBuilder.setStyle(
        NotificationCompat.BigPictureStyle()
          .bigPicture(bitmap)
          .setSummaryText(data.description)
      )
    }

    return notificationBuilder.build()
  }

  /**
   * Same steps as buildBigPictureStyleNotification without the style, so changes to intent flags
   * or builder settings must be made in both.
   */
  private fun buildNotification(
    context: Context,
    data: NotificationData
  ): Notification {
    val intent = data.intent
    intent.addFlags(
      Intent.FLAG_ACTIVITY_CLEAR_TOP
    )
    val pendingIntent = PendingIntent.getActivity(
      context,
      data.notificationId,
      intent,
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
      else
        PendingIntent.FLAG_ONE_SHOT
    )
    val defaultSoundUri = RingtoneManager
      .getDefaultUri(
        RingtoneManager.TYPE_NOTIFICATION
      )
    val notificationBuilder = NotificationCompat.Builder(context, data.channelData.channelId)
      .setSmallIcon(R.drawable.ic_noti_icon)
      .setContentTitle(data.title)
      .setContentText(data.description)
      .setAutoCancel(true)
      .setSound(defaultSoundUri)
      .setChannelId(data.channelData.channelId)
      .setContentIntent(pendingIntent)

    return notificationBuilder.build()
  }

  private fun buildAndSendBigPictureNotification(
    context: Context,
    data: NotificationData,
    bitmap: Bitmap?
  ) {
    val notification: Notification = buildBigPictureStyleNotification(context, data, bitmap)
    sendNotification(context, data, notification)
  }

  private fun buildAndSendNotification(
    context: Context,
    data: NotificationData
  ) {
    val notification: Notification = buildNotification(context, data)
    sendNotification(context, data, notification)
  }

  private fun sendNotification(
    context: Context,
    data: NotificationData,
    notification: Notification
  ) {
    // The data class toString puts title, description, intent and messagePayLoad into this debug
    // log.
    Timber.tag("TASK#")
      .d("\n sendNotification:%s", data)
    // NotificationChannel and createNotificationChannel exist only from API 26, so channel code
    // must stay inside this branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationChannel =
        notificationChannelBuilder.buildNotificationChannel(data.channelData)
      sendNotification(
        context, data.notificationId,
        notification, notificationChannel
      )
    } else
      sendNotification(
        context,
        data.notificationId,
        notification
      )
  }

  /**
   * Does nothing when context or notification is null.
   */
  private fun sendNotification(
    context: Context?,
    notificationCode: Int,
    notification: Notification?,
    channel: NotificationChannel
  ) {
    context?.let {
      if (notification != null) {
        val notificationManager = context.getSystemService(
          Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Re-creating a channel whose id already exists updates only its name and description, so
        // changed sound, vibration or importance for an old id do not reach devices that already
        // have it.
        notificationManager.createNotificationChannel(channel)
        // Posting again with the same notificationCode replaces the notification already shown
        // under that id.
        notificationManager.notify(notificationCode, notification)
      }
    }
  }

  private fun sendNotification(
    context: Context?,
    notificationCode: Int,
    notification: Notification?
  ) {
    // Used below API 26, where notifications have no channel and the channel id set on the builder
    // has no effect.
    context?.let {
      val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
      ) as NotificationManager
      notificationManager.notify(notificationCode, notification)
    }
  }

}
