package com.belleria.messenger.messagetask

import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.type.AppLogoutTask
import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask
import com.belleria.messenger.messagetask.type.CheckEligibilityStatusTask
import com.belleria.messenger.messagetask.type.CifStatusTask
import com.belleria.messenger.messagetask.type.ESignStatusTask
import com.belleria.messenger.messagetask.type.EmailVerificationTask
import com.belleria.messenger.messagetask.type.ImpsStatusTask
import com.belleria.messenger.messagetask.type.KycStatusTask
import com.belleria.messenger.messagetask.type.LoanStatusTask
import com.belleria.messenger.messagetask.type.NotificationTask
import com.belleria.messenger.messagetask.type.PreApplicationStatusTask

import dagger.a_2

/**
 * Hands out the Task for each message type. Every provide method calls get() on its a_2 at call
 * time, and nothing is cached in this class.
 */
class TaskProvider(private val applicationStatusTask: a_2<ApplicationStatusChangeTask>,
                   val appLogoutTask: a_2<AppLogoutTask>,
                   val cifStatusTask: a_2<CifStatusTask>,
                   val emailVerificationTask: a_2<EmailVerificationTask>,
                   val eSignStatusTask: a_2<ESignStatusTask>,
                   val impsStatusTask: a_2<ImpsStatusTask>,
                   val kycStatusTask: a_2<KycStatusTask>,
                   val loanStatus: a_2<LoanStatusTask>,
                   val notificationTask: a_2<NotificationTask>,
                   val preApplicationStatusTask: a_2<PreApplicationStatusTask>,
                   val eligibilityStatusTask: a_2<CheckEligibilityStatusTask>) {

    /**
     * The loan task is held in the field loanStatus, not loanStatusTask, unlike the other task
     * fields.
     */
    fun provideNotificationTask(): Task = notificationTask.get()
    fun provideLoanTask(): Task = loanStatus.get()

    /**
     * applicationStatusTask is private, unlike the other fields, so this method is its only way
     * out of the class.
     */
    fun provideApplicationStatusTask(): Task = applicationStatusTask.get()

    fun provideCIFTask(): Task = cifStatusTask.get()

    fun provideESignStatusTask(): Task = eSignStatusTask.get()

    fun provideImpsTask(): Task = impsStatusTask.get()

    fun providePreApplicationTask(): Task = preApplicationStatusTask.get()

    fun provideEmailVerificationTask(): Task = emailVerificationTask.get()

    fun provideAppLogoutTask(): Task = appLogoutTask.get()

    fun provideKycTask(): Task = kycStatusTask.get()

    fun provideCheckEligibilityTask(): Task = eligibilityStatusTask.get()
}
