/*
 * Marks email verification task notifications as a distinct event type; adds no fields.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class EmailVerificationNotificationEvent(context: Context?, model: TaskModel?) : TaskNotificationEvent(context, model)
