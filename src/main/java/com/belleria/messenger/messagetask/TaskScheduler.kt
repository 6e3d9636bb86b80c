/*
 * Turns schedule, execute and stop requests for each message type into calls on a Task. Each
 * request method first fetches its Task through the getters, which defer to TaskProvider. It then
 * asks TaskModelProvider for a fresh model and passes it, with the stored context, to
 * startPolling, onExecute or stopPolling. No state is kept here beyond the three constructor
 * values, and each stop method builds its model the same way as the matching schedule method. The
 * CIF and IMPS tasks are each shared by two flows that differ only in the model they pass.
 */
package com.belleria.messenger.messagetask

import android.content.Context
import com.belleria.messenger.messagetask.base.Task
import com.belleria.messenger.messagetask.base.TaskModelProvider

/**
 * The public context is the one handed to every Task call made by this class.
 */
class TaskScheduler(val context: Context, private val taskModelProvider: TaskModelProvider, private val taskProvider: TaskProvider) {

    /**
     * These getters only forward to TaskProvider and give callers a way to reach a Task without
     * building a model.
     */
    fun getNotificationTask(): Task = taskProvider.provideNotificationTask()

    fun getLoanTask(): Task = taskProvider.provideLoanTask()

    fun getApplicationStatusTask(): Task = taskProvider.provideApplicationStatusTask()

    fun getCIFTask(): Task = taskProvider.provideCIFTask()

    fun getESignStatusTask(): Task = taskProvider.provideESignStatusTask()

    fun getImpsTask(): Task = taskProvider.provideImpsTask()

    fun getPreApplicationTask(): Task = taskProvider.providePreApplicationTask()

    fun getEmailVerificationTask(): Task = taskProvider.provideEmailVerificationTask()

    fun getAppLogoutTask(): Task = taskProvider.provideAppLogoutTask()

    fun getKycTask(): Task = taskProvider.provideKycTask()

    fun getCheckEligibilityTask(): Task = taskProvider.provideCheckEligibilityTask()

    /**
     * The payload goes into the model provider, so calls with different payloads build different
     * models for the same task.
     */
    fun scheduleNotificationPolling(notificationPayload: String) {
        getNotificationTask().startPolling(context, taskModelProvider.provideNotificationTaskModel(notificationPayload))
    }

    /**
     * Uses the no-argument application status model, whereas executeApplicationStatusPolling
     * builds one from a payload.
     */
    fun scheduleApplicationStatusPolling() {
        getApplicationStatusTask().startPolling(context, taskModelProvider.provideApplicationStatusTaskModel())
    }

    fun scheduleLoanStatusPolling() {
        getLoanTask().startPolling(context, taskModelProvider.provideLoanStatusModel())
    }

    fun schedulePreApplicationStatusPolling() {
        getPreApplicationTask().startPolling(context, taskModelProvider.providePreApplicationStatusModel())
    }

    fun scheduleCheckEligibilityStatusPolling() {
        getCheckEligibilityTask().startPolling(context, taskModelProvider.provideCheckEligibilityStatusModel())
    }

    /**
     * The CIF initiated and acknowledged flows share getCIFTask(), and only the model tells them
     * apart; this one uses the initiated model.
     */
    fun scheduleCifPolling() {
        getCIFTask().startPolling(context, taskModelProvider.provideCifInitiatedTaskModel())
    }

    /**
     * Same CIF task as scheduleCifPolling, but it passes the acknowledged model.
     */
    fun scheduleCifAcknowledgedPolling() {
        getCIFTask().startPolling(context, taskModelProvider.provideCifAcknowledgedTaskModel())
    }

    fun scheduleESignPolling() {
        getESignStatusTask().startPolling(context, taskModelProvider.provideESignTaskModel())
    }

    fun scheduleEmailPolling() {
        getEmailVerificationTask().startPolling(context, taskModelProvider.provideEmailTaskModel())
    }

    /**
     * IMPS status and IMPS payment share getImpsTask(). Both build their model from a payload
     * string, through different provider methods.
     */
    fun scheduleIMPSPolling(impsPayload: String) {
        getImpsTask().startPolling(context, taskModelProvider.provideIMPSStatusTaskModel(impsPayload))
    }

    fun scheduleAppLogoutPolling() {
        getAppLogoutTask().startPolling(context, taskModelProvider.provideAppLogoutTaskModel())
    }

    fun scheduleIMPSPaymentPolling(impsPayload: String) {
        getImpsTask().startPolling(context, taskModelProvider.provideIMPSPaymentStatusTaskModel(impsPayload))
    }

    /**
     * Runs the notification task once through onExecute instead of scheduling it. The model is
     * built from the payload, as in scheduleNotificationPolling.
     */
    fun executeNotificationTask(notificationPayload: String) {
        getNotificationTask().onExecute(context, taskModelProvider.provideNotificationTaskModel(notificationPayload))
    }

    /**
     * Rebuilds the model from the given payload in the same way scheduleNotificationPolling does
     * before stopping.
     */
    fun stopNotificationPolling(notificationPayload: String){
        getNotificationTask().stopPolling(context, taskModelProvider.provideNotificationTaskModel(notificationPayload))
    }

    /**
     * Unlike the schedule and stop methods for application status, this builds its model from a
     * payload string.
     */
    fun executeApplicationStatusPolling(notificationPayload: String) {
        getApplicationStatusTask().onExecute(context, taskModelProvider.provideApplicationStatusTaskModel(notificationPayload))
    }

    fun executePreApplicationStatusPolling() {
        getPreApplicationTask().onExecute(context, taskModelProvider.providePreApplicationStatusModel())
    }

    fun executeCheckEligibilityStatusPolling() {
        getCheckEligibilityTask().onExecute(context, taskModelProvider.provideCheckEligibilityStatusModel())
    }

    fun executeLoanStatusPolling() {
        getLoanTask().onExecute(context, taskModelProvider.provideLoanStatusModel())
    }



    fun stopPreApplicationStatusPolling() {
        getPreApplicationTask().stopPolling(context, taskModelProvider.providePreApplicationStatusModel())
    }

    fun stopLoanStatusPolling() {
        getLoanTask().stopPolling(context, taskModelProvider.provideLoanStatusModel())
    }

    fun stopCheckEligibilityStatusPolling() {
        getCheckEligibilityTask().stopPolling(context, taskModelProvider.provideCheckEligibilityStatusModel())
    }

    /**
     * Uses the no-argument model, as scheduleApplicationStatusPolling does, and not the
     * payload-based model from executeApplicationStatusPolling.
     */
    fun stopApplicationStatusPolling() {
        getApplicationStatusTask().stopPolling(context, taskModelProvider.provideApplicationStatusTaskModel())
    }


    /**
     * Executes the CIF task with the initiated model; executeCifAcknowledgedPolling runs the same
     * task with the acknowledged one.
     */
    fun executeCifPolling() {
        getCIFTask().onExecute(context, taskModelProvider.provideCifInitiatedTaskModel())
    }

    fun executeCifAcknowledgedPolling() {
        getCIFTask().onExecute(context, taskModelProvider.provideCifAcknowledgedTaskModel())
    }

    fun executeESignPolling() {
        getESignStatusTask().onExecute(context, taskModelProvider.provideESignTaskModel())
    }

    fun stopESignPolling() {
        getESignStatusTask().stopPolling(context, taskModelProvider.provideESignTaskModel())
    }

    fun executeEmailPolling() {
        getEmailVerificationTask().onExecute(context, taskModelProvider.provideEmailTaskModel())
    }

    fun stopEmailPolling() {
        getEmailVerificationTask().stopPolling(context, taskModelProvider.provideEmailTaskModel())
    }

    /**
     * Both IMPS execute methods run the same task and differ only in which provider method turns
     * the payload into a model.
     */
    fun executeIMPSPolling(impsPayload: String) {
        getImpsTask().onExecute(context, taskModelProvider.provideIMPSStatusTaskModel(impsPayload))
    }

    fun executeIMPSPaymentPolling(impsPayload: String) {
        getImpsTask().onExecute(context, taskModelProvider.provideIMPSPaymentStatusTaskModel(impsPayload))
    }

    fun executeAppLogoutPolling() {
        getAppLogoutTask().onExecute(context, taskModelProvider.provideAppLogoutTaskModel())
    }

    fun stopAppLogoutPolling() {
        getAppLogoutTask().stopPolling(context, taskModelProvider.provideAppLogoutTaskModel())
    }

    /**
     * All three KYC methods pass the model from provideKycTaskModel to the KYC task.
     */
    fun executeKycStatusPolling() {
        getKycTask().onExecute(context, taskModelProvider.provideKycTaskModel())
    }

    fun scheduleKycStatusPolling() {
        getKycTask().startPolling(context, taskModelProvider.provideKycTaskModel())
    }

    fun stopKycStatusPolling() {
        getKycTask().stopPolling(context, taskModelProvider.provideKycTaskModel())
    }

    /**
     * Stops the acknowledged flow; stopCifPolling below stops the initiated flow on the same task.
     */
    fun stopCifAcknowledgedPolling() {
        getCIFTask().stopPolling(context, taskModelProvider.provideCifAcknowledgedTaskModel())
    }

    fun stopCifPolling() {
        getCIFTask().stopPolling(context, taskModelProvider.provideCifInitiatedTaskModel())
    }

    /**
     * Stop counterpart of scheduleIMPSPolling, using the status model built from the payload.
     */
    fun stopIMPSPolling(impsPayload: String) {
        getImpsTask().stopPolling(context, taskModelProvider.provideIMPSStatusTaskModel(impsPayload))
    }

    /**
     * Stop counterpart of scheduleIMPSPaymentPolling, using the payment model built from the
     * payload.
     */
    fun stopIMPSPaymentPolling(impsPayload: String) {
        getImpsTask().stopPolling(context, taskModelProvider.provideIMPSPaymentStatusTaskModel(impsPayload))
    }

}
