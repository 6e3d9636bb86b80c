/*
 * Marks app-logout task notifications as their own event type; adds no fields.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class AppLogoutEvent(context: Context?, model: TaskModel?) : TaskNotificationEvent(context, model)
