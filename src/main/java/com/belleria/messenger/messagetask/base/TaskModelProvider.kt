package com.belleria.messenger.messagetask.base

import java.util.concurrent.TimeUnit

/**
 * Each code becomes the PendingIntent request code and the JobScheduler job id, so codes must stay
 * distinct per type. A shared code would let one task replace or cancel another.
 */
class TaskModelProvider {

    fun provideAppLogoutTaskModel(payload: String? = null) = TaskModel(37006, "MSG_TYPE_FORCE_APP_LOGOUT", payload, false, 20000)

    fun provideApplicationStatusTaskModel(payload: String? = null) = TaskModel(37009, "MSG_TYPE_APPLICATION_STATUS_UPDATE", payload, false, 20000)

    /**
     * Only pollable models are scheduled by TaskService.startTask. A Start for the other models
     * does nothing.
     */
    fun provideCheckEligibilityStatusModel(payload: String? = null) = TaskModel(370050, "MSG_TYPE_ELIGIBILITY_STATUS_CHANGE", payload, true, 20000)

    fun provideCifAcknowledgedTaskModel(payload: String? = null) = TaskModel(37005, "MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED", payload, false, 20000)

    fun provideCifInitiatedTaskModel(payload: String? = null) = TaskModel(37004, "MSG_TYPE_CUST_REC_FILE_INITIATED", payload, false, 20000)

    fun provideESignTaskModel(payload: String? = null) = TaskModel(37008, "MSG_TYPE_ESIGN_STATUS_CHANGE", payload, true, 20000)

    fun provideEmailTaskModel(payload: String? = null) = TaskModel(37011, "MSG_TYPE_EMAIL_LINK_VERIFIED", payload, false, 20000)

    /**
     * IMPS and notification models require a payload; the rest default to null.
     */
    fun provideIMPSPaymentStatusTaskModel(impsPayload: String) = TaskModel(37010, "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE", impsPayload, false, 20000)

    fun provideIMPSStatusTaskModel(impsPayload: String) = TaskModel(37002, "MSG_TYPE_IMPS_STATUS_CHANGE", impsPayload, false, 20000)

    /**
     * KYC polls every 60 minutes (3,600,000 ms); every other model uses 20,000 ms.
     */
    fun provideKycTaskModel(payload: String? = null) = TaskModel(37003, "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE", payload, true, TimeUnit.MINUTES.toMillis(60))

    fun provideLoanStatusModel(payload: String? = null) = TaskModel(37001, "MSG_TYPE_LOAN_STATUS_CHANGE", payload, true, 20000)

    fun provideNotificationTaskModel(notificationPayload: String) = TaskModel(37100, "MSG_TYPE_NOTIFICATION", notificationPayload, false, 20000)

    fun providePreApplicationStatusModel(payload: String? = null) = TaskModel(37007, "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", payload, true, 20000)
}
