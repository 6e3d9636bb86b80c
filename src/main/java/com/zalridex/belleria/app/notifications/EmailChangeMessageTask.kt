/*
 * Builds the notification shown after an email change and reports the change to listeners.
 * buildNotification returns null unless context, model and model.targetActivity are all set, and
 * otherwise makes a notification whose tap opens targetActivity with the payload's text as a route
 * extra. onExecute posts an EmailChangeNotificationEvent, then calls the inherited stopPolling
 * only when a payload is present.
 */
package com.zalridex.belleria.app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent
import com.zalridex.belleria.app.libs.base.services.MessageModel
import com.zalridex.belleria.app.libs.base.services.MessageTask

class EmailChangeMessageTask : MessageTask() {

	private val TAG = EmailChangeMessageTask::class.java.simpleName

	override fun buildNotification(context: Context?, model: MessageModel?): Notification? {
		var notification: Notification? = null
		if (model != null && model.targetActivity != null && context != null) {

			val intent = Intent(context, model.targetActivity).also {
				// When messagePayload is null, Kotlin's toString puts the text "null" into the
				// extra.
				it.putExtra("EXTRA_PLUGIN_ROUTE", model.messagePayload.toString())

				// NEW_TASK together with CLEAR_TASK starts targetActivity in a fresh task,
				// dropping any activities already in it.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			}
			// FLAG_ONE_SHOT lets the pending intent be sent only once, and FLAG_IMMUTABLE is added
			// only from API 23, where it exists.
			val pendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)

			val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
			val builder = NotificationCompat.Builder(context, "belleria")
				.setSmallIcon(R.drawable.ic_noti_icon)
				.setContentTitle("Email updated successfully")
				.setContentText("Tap here to login")
				.setAutoCancel(true)
				.setSound(sound)
				.setContentIntent(pendingIntent)

			notification = builder.build()
		}

		return notification
	}

	override fun onExecute(context: Context?, model: MessageModel?) {
		notifyEvent(EmailChangeNotificationEvent(context, model))

		if (model?.messagePayload != null) {
			stopPolling(context, model)
		}
	}

	class EmailChangeNotificationEvent(context: Context?, model: MessageModel?) : BaseNotificationEvent(context, model)
}
