/*
 * Routes an incoming message type string to the matching TaskScheduler method. Thirteen types are
 * recognised, and any other string is ignored without logging beyond the debug line.
 */
package com.belleria.messenger.messagetask.base

import android.content.Context
import com.belleria.messenger.messagetask.TaskScheduler
import com.belleria.messenger.messagetask.base.Constant.TAG_DEBUG
import timber.log.Timber

class TaskExecutor(val context: Context, private val taskScheduler: TaskScheduler) {
    fun executeTask(taskType: String, payload: String?) {
        Timber.tag(TAG_DEBUG).d("TaskExecutor:executeTask for Type:%s", taskType)
        // Four types need the payload: the IMPS status, notification, application status update
        // and IMPS payment types. For these a null payload means nothing runs. For example,
        // "MSG_TYPE_IMPS_STATUS_CHANGE" with a null payload does nothing. The other nine types
        // ignore the payload entirely, so "MSG_TYPE_LOAN_STATUS_CHANGE" with any payload calls
        // executeLoanStatusPolling with no arguments.
        when (taskType) {
            "MSG_TYPE_IMPS_STATUS_CHANGE" -> {
                // Inside apply, payload is smart-cast to non-null because it is a read-only
                // parameter.
                payload?.apply {
                    taskScheduler.executeIMPSPolling(payload)
                }
            }
            "MSG_TYPE_LOAN_STATUS_CHANGE" -> {
                taskScheduler.executeLoanStatusPolling()
            }
            "MSG_TYPE_NOTIFICATION" -> {
                payload?.apply {
                    taskScheduler.executeNotificationTask(payload)
                }
            }
            "MSG_TYPE_ESIGN_STATUS_CHANGE" -> {
                taskScheduler.executeESignPolling()
            }

            "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE" -> {
                taskScheduler.executeKycStatusPolling()
            }

            "MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED" -> {
                taskScheduler.executeCifAcknowledgedPolling()
            }

            "MSG_TYPE_CUST_REC_FILE_INITIATED" -> {
                taskScheduler.executeCifPolling()
            }

            "MSG_TYPE_EMAIL_LINK_VERIFIED" -> {
                taskScheduler.executeEmailPolling()
            }

            "MSG_TYPE_FORCE_APP_LOGOUT" -> {
                taskScheduler.executeAppLogoutPolling()
            }

            "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE" -> {
                taskScheduler.executePreApplicationStatusPolling()
            }

            "MSG_TYPE_ELIGIBILITY_STATUS_CHANGE" -> {
                taskScheduler.executeCheckEligibilityStatusPolling()
            }

            "MSG_TYPE_APPLICATION_STATUS_UPDATE" -> {
                payload?.apply {
                    taskScheduler.executeApplicationStatusPolling(payload)
                }
            }

            "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE" -> {
                payload?.apply {
                    taskScheduler.executeIMPSPaymentPolling(payload)
                }
            }

        }
    }
}
