/*
 * Eligibility event that also carries the UserDataErrors for the listener; the constructor demands
 * a non-null task model, though the inherited property stays nullable.
 */
package com.belleria.messenger.events

import android.content.Context
import com.belleria.messenger.messagetask.base.TaskModel
import com.belleria.models.customerdata.UserDataErrors

class EligibilityDataValidationNotificationEvent(context: Context?,
                                                 taskModel: TaskModel,
                                                 val userDataErrors: UserDataErrors)
    : TaskNotificationEvent(context, taskModel)
