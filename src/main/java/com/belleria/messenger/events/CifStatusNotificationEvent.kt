/*
 * Marks CIF status task notifications as a distinct event type; adds no fields.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class CifStatusNotificationEvent(context: Context?, model: TaskModel?) : TaskNotificationEvent(context, model)
