/*
 * Marks application-status task notifications as a distinct event type; adds no fields.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class ApplicationStatusNotificationEvent(context: Context?, model: TaskModel?) : TaskNotificationEvent(context, model)
