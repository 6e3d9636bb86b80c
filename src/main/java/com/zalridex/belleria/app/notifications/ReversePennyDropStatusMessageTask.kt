/*
 * Raises a notification asking the user to act on fetched bank account details and reports the
 * status change to listeners. buildNotification returns null unless context, model and
 * targetActivity are set; the tap opens targetActivity with the payload's text as route. Unlike
 * the other tasks here, onExecute never calls stopPolling: after posting a
 * ReversePennyDropStatusChangeNotificationEvent it calls the inherited sendNotification when a
 * payload is present.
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

class ReversePennyDropStatusMessageTask : MessageTask() {

	private val TAG = ReversePennyDropStatusMessageTask::class.java.simpleName

	override fun buildNotification(context: Context?, model: MessageModel?): Notification? {
		var notification: Notification? = null
		if (model != null && model.targetActivity != null && context != null) {

			val intent = Intent(context, model.targetActivity).also {
				it.putExtra("EXTRA_PLUGIN_ROUTE", model.messagePayload.toString())

				// addFlags(0) adds no flags, so the activity starts with the intent's default
				// launch behaviour.
				it.addFlags(0)
			}
			// FLAG_ONE_SHOT lets the pending intent be sent only once.
			val pendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)

			val msg = "Hurray! We have fetched your bank account details!  You are just a click away from adding it to get money."
			val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
			// BigTextStyle lets the long message show in full when expanded, while setContentText
			// gives the collapsed view.
			val builder = NotificationCompat.Builder(context, "belleria")
				.setStyle(NotificationCompat.BigTextStyle().bigText(msg))
				.setSmallIcon(R.drawable.ic_noti_icon)
				.setContentTitle("Important: Action required")
				.setContentText(msg)
				.setAutoCancel(true)
				.setSound(sound)
				.setContentIntent(pendingIntent)

			notification = builder.build()
		}

		return notification
	}

	override fun onExecute(context: Context?, model: MessageModel?) {
		notifyEvent(ReversePennyDropStatusChangeNotificationEvent(context, model))
		if (model?.messagePayload != null) {
			sendNotification(context, model)
		}
	}

	class ReversePennyDropStatusChangeNotificationEvent(context: Context?, model: MessageModel?) : BaseNotificationEvent(context, model)
}
