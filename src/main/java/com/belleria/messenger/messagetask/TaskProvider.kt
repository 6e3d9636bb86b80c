/*
 * Maps each message type to its Task implementation for TaskScheduler. It holds one dagger Lazy
 * per type, so no Task is built until it is first requested. Every provide method returns the
 * plain Task interface, which hides the concrete class from callers.
 */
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

import dagger.Lazy

/**
 * Hands out the Task for each message type. Every provide method calls get() on its Lazy at call
 * time, and nothing is cached in this class.
 */
class TaskProvider(private val applicationStatusTask: Lazy<ApplicationStatusChangeTask>,
                   val appLogoutTask: Lazy<AppLogoutTask>,
                   val cifStatusTask: Lazy<CifStatusTask>,
                   val emailVerificationTask: Lazy<EmailVerificationTask>,
                   val eSignStatusTask: Lazy<ESignStatusTask>,
                   val impsStatusTask: Lazy<ImpsStatusTask>,
                   val kycStatusTask: Lazy<KycStatusTask>,
                   val loanStatus: Lazy<LoanStatusTask>,
                   val notificationTask: Lazy<NotificationTask>,
                   val preApplicationStatusTask: Lazy<PreApplicationStatusTask>,
                   val eligibilityStatusTask: Lazy<CheckEligibilityStatusTask>) {

    /**
     * Dagger's Lazy returns the same instance after its first get(), so repeated calls here yield
     * one Task object per type.
     */
    fun provideNotificationTask(): Task = notificationTask.get()
    fun provideLoanTask(): Task = loanStatus.get()

    /**
     * applicationStatusTask is the only private property, so this method is the only outside route
     * to that task.
     */
    fun provideApplicationStatusTask(): Task = applicationStatusTask.get()

    /**
     * TaskScheduler uses this one task for both the CIF initiated and CIF acknowledged flows.
     */
    fun provideCIFTask(): Task = cifStatusTask.get()

    fun provideESignStatusTask(): Task = eSignStatusTask.get()

    /**
     * IMPS status polling and IMPS payment polling both run on this single task.
     */
    fun provideImpsTask(): Task = impsStatusTask.get()

    fun providePreApplicationTask(): Task = preApplicationStatusTask.get()

    fun provideEmailVerificationTask(): Task = emailVerificationTask.get()

    fun provideAppLogoutTask(): Task = appLogoutTask.get()

    fun provideKycTask(): Task = kycStatusTask.get()

    /**
     * Returns the CheckEligibilityStatusTask held in eligibilityStatusTask.
     */
    fun provideCheckEligibilityTask(): Task = eligibilityStatusTask.get()
}
