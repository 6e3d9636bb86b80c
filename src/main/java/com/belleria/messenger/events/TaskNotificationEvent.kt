/*
 * Base event holding a nullable context and task model, which every subclass inherits.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

open class TaskNotificationEvent(val context: Context?, val taskModel: TaskModel?)
