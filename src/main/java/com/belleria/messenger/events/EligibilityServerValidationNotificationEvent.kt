/*
 * Eligibility event that also carries the ServerValidationError; the constructor demands a
 * non-null task model, though the inherited taskModel property stays nullable.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.models.state.api.ServerValidationError

class EligibilityServerValidationNotificationEvent(context: Context?,
                                                   taskModel: TaskModel,
                                                   val error: ServerValidationError)
    : TaskNotificationEvent(context, taskModel)
