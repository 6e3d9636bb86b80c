/*
 * Generic notification event type; it only passes its arguments to the base class.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class NotificationEvent(context: Context?, model: TaskModel?) : TaskNotificationEvent(context, model)
