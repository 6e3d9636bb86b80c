/*
 * Event type for pre-application status notifications; its constructor requires a non-null task
 * model.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class PreApplicationStatusNotificationEvent(context: Context?, taskModel: TaskModel) : TaskNotificationEvent(context, taskModel)
