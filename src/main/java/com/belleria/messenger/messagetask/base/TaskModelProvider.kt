/*
 * Builds preset TaskModel instances, one factory per message kind, pairing a code from
 * NotificationConstants with a fixed type string, the caller's payload and a polling setting. Only
 * models with isPollable set are scheduled by TaskService for repeated execution, while the others
 * simply carry their payload. Every factory uses the default poll interval except the KYC one.
 */
package com.belleria.messenger.messagetask.base

import com.belleria.messenger.notification.NotificationConstants
import java.util.concurrent.TimeUnit

class TaskModelProvider {

    /**
     * Not pollable: the code and type string only identify the task, and the payload is null when
     * the caller omits it.
     */
    fun provideAppLogoutTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_FORCE_APP_LOGOUT, "MSG_TYPE_FORCE_APP_LOGOUT", payload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideApplicationStatusTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_APPLICATION_STATUS_UPDATE, "MSG_TYPE_APPLICATION_STATUS_UPDATE", payload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    /**
     * Pollable, so a Start action carrying this model makes TaskService schedule it at the default
     * interval.
     */
    fun provideCheckEligibilityStatusModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_ELIGIBILITY_STATUS_CHANGE, "MSG_TYPE_ELIGIBILITY_STATUS_CHANGE", payload, true, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideCifAcknowledgedTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED, "MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED", payload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideCifInitiatedTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_CUST_REC_FILE_INITIATED, "MSG_TYPE_CUST_REC_FILE_INITIATED", payload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideESignTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_ESIGN_STATUS_CHANGE, "MSG_TYPE_ESIGN_STATUS_CHANGE", payload, true, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideEmailTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_EMAIL_LINK_VERIFIED, "MSG_TYPE_EMAIL_LINK_VERIFIED", payload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    /**
     * Unlike most factories, the IMPS and notification variants require a non-null payload.
     */
    fun provideIMPSPaymentStatusTaskModel(impsPayload: String) = TaskModel(NotificationConstants.MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE, "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE", impsPayload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun provideIMPSStatusTaskModel(impsPayload: String) = TaskModel(NotificationConstants.MSG_CODE_IMPS_STATUS_CHANGE, "MSG_TYPE_IMPS_STATUS_CHANGE", impsPayload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    /**
     * Polls hourly: 60 minutes becomes 3,600,000 ms, which TaskService uses as the minimum latency
     * and backoff, and tripled as the 10,800,000 ms deadline.
     */
    fun provideKycTaskModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE, "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE", payload, true, TimeUnit.MINUTES.toMillis(60))

    fun provideLoanStatusModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_LOAN_STATUS_CHANGE, "MSG_TYPE_LOAN_STATUS_CHANGE", payload, true, NotificationConstants.POLL_INTERVAL_DEFAULT)

    /**
     * The notification payload is mandatory and this task is never scheduled.
     */
    fun provideNotificationTaskModel(notificationPayload: String) = TaskModel(NotificationConstants.MSG_CODE_NOTIFICATION, "MSG_TYPE_NOTIFICATION", notificationPayload, false, NotificationConstants.POLL_INTERVAL_DEFAULT)

    fun providePreApplicationStatusModel(payload: String? = null) = TaskModel(NotificationConstants.MSG_CODE_PRE_APPROVAL_STATUS_CHANGE, "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", payload, true, NotificationConstants.POLL_INTERVAL_DEFAULT)
}
