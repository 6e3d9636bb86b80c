/*
 * Event type for eligibility status notifications; its constructor requires a non-null task model.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel

class EligibilityStatusNotificationEvent(context: Context?, taskModel: TaskModel) : TaskNotificationEvent(context, taskModel)
