/*
 * Forwards an application state string to listeners as an ApplicationStateUpdateEvent through the
 * inherited notifyEvent, while onExecute is empty, so executing the task does nothing.
 */
package com.zalridex.belleria.app.notifications

import android.content.Context
import com.belleria.models.state.api.ApplicationStateUpdateEvent
import com.zalridex.belleria.app.libs.base.services.MessageModel
import com.zalridex.belleria.app.libs.base.services.MessageTask

class ApplicationStateUpdateMessageTask : MessageTask() {

	override fun onExecute(context: Context?, model: MessageModel?) {}

	fun notifyUpdatedApplicationState(applicationStateString: String) {
		notifyEvent(ApplicationStateUpdateEvent(applicationStateString))
	}
}
