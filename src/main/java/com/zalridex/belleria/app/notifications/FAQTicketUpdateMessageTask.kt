/*
 * Turns an FAQ ticket payload into a notification and reports ticket updates to listeners.
 * buildNotification returns null unless context, model and targetActivity are set; it takes the
 * notification text from the payload's title and content and hands the whole model plus a
 * REDIRECT_TO_FAQ flag to targetActivity. onExecute posts a FAQTicketUpdateNotificationEvent and
 * then calls stopPolling when a payload exists.
 */
package com.zalridex.belleria.app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.services.BaseNotificationEvent
import com.zalridex.belleria.app.libs.base.services.MessageModel
import com.zalridex.belleria.app.libs.base.services.MessageTask
import com.zalridex.belleria.app.libs.base.services.model.FAQTicketPayload

class FAQTicketUpdateMessageTask : MessageTask() {

	private val TAG = FAQTicketUpdateMessageTask::class.java.simpleName

	override fun buildNotification(context: Context?, model: MessageModel?): Notification? {
		var notification: Notification? = null
		if (model != null && model.targetActivity != null && context != null) {

			// The payload must be a FAQTicketPayload, otherwise this cast throws.
			val payload = model.messagePayload as FAQTicketPayload
			val title = payload.title
			val message = payload.content

			val intent = Intent(context, model.targetActivity)

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			intent.putExtra("ARG_MESSAGE_MODEL", model)
			intent.putExtra("REDIRECT_TO_FAQ", true)

			// Using messageCode as the request code keeps pending intents for different codes
			// apart, while FLAG_UPDATE_CURRENT replaces the extras of one already made for the
			// same code.
			val pendingIntent = PendingIntent.getActivity(context, model.messageCode, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

			val builder = NotificationCompat.Builder(context, "belleria")
				.setSmallIcon(R.drawable.ic_noti_icon)
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
				.setStyle(NotificationCompat.BigTextStyle().bigText(message))

			notification = builder.build()
		}

		return notification
	}

	override fun onExecute(context: Context?, model: MessageModel?) {
		notifyEvent(FAQTicketUpdateNotificationEvent(context, model))
		if (model?.messagePayload != null) {
			stopPolling(context, model)
		}
	}

	class FAQTicketUpdateNotificationEvent(context: Context?, model: MessageModel?) : BaseNotificationEvent(context, model)
}
