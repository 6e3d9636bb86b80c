/*
 * Turns repository results into a stream of CheckEligibilityState events that tell the caller what
 * to show and when polling should end. Each public flow collects one repository flow, either the
 * pre-loan approval fetch or the eligibility evaluation. Errors become validation or server-error
 * events. Successes become events chosen from flags that are read fresh from the application state
 * repository on every success.
 */
package com.belleria.messenger.domain

import com.belleria.messenger.messagetask.type.CheckEligibilityState
import com.belleria.models.loanapply.LoanStatus
import com.belleria.models.state.api.ServerValidationError
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.loanapply.LoanApplyRepository
import com.belleria.repository.qualification.QualificationDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Keeps no state of its own beyond the three repositories. The boolean helpers below forward one
 * query each to the application state repository.
 */
class CheckEligibilityUseCase constructor(
    private val qualificationDataRepository: QualificationDataRepository,
    private val loanApplyRepository: LoanApplyRepository,
    private val applicationStateRepository: ApplicationStateRepository
) {

    internal suspend fun isEligible(): Boolean {
        return applicationStateRepository.isEligibleToGetLine()
    }

    internal suspend fun isQualBlocked(): Boolean {
        return applicationStateRepository.isQualBlocked()
    }

    internal suspend fun isRejected(): Boolean {
        return applicationStateRepository.isAipRejected()
    }

    /**
     * Loading or other statuses emit nothing. Errors that are not server validation failures are
     * also dropped here, whereas checkCustomerEligibility turns them into ServerError.
     */
    suspend fun checkCustomerApplicationState(): Flow<CheckEligibilityState> = flow {
        loanApplyRepository.getPreLoanApproval().collect { resource ->
            when (resource.status) {
                State.ERROR -> {
                    val error = resource.error
                    if (error is ErrorEntity.ServerValidationFailed) {
                        val errorContent = error.serverValidationError.error
                        Timber.e("errorContent:%s", errorContent)
                        emit(
                            CheckEligibilityState.NotifyServerValidationEvent(
                                ServerValidationError(errorContent)
                            )
                        )
                    }
                }

                State.SUCCESS -> {
                    resource.data?.let { preApprovalResponse ->
                        val preApprovalStatusString = preApprovalResponse.preApprovalStatus
                        Timber.d("preApprovalStatusString:".plus(preApprovalStatusString))
                        LoanStatus.forKey(preApprovalStatusString)

                        val applicationState = preApprovalResponse.applicationState
                        val approvalStatus = LoanStatus.forKey(preApprovalResponse.approvalStatus)
                        Timber.d(
                            "applicationState:"
                                .plus(applicationState)
                                .plus(" approvalStatus:")
                                .plus(approvalStatus)
                        )
                        // Each flag method is called here for logging and called again in the
                        // checks below. Every call is a separate repository query, so the logged
                        // values can differ from the values acted on if the state changes in
                        // between.
                        Timber.d(
                            "isEligibilityEvaluationIsPending:"
                                .plus(isEligibilityEvaluationIsPending())
                                .plus(" isEligible:")
                                .plus(isEligible())
                                .plus(" isRejected:")
                                .plus(isRejected())
                                .plus(" isQualBlocked:")
                                .plus(isQualBlocked())
                        )

                        // This check is independent of the terminal check below. If evaluation is
                        // pending and the customer is also eligible, the polling view event is
                        // emitted first, followed by NotifyEvent and StopPolling.
                        if (isEligibilityEvaluationIsPending()) {
                            emit(CheckEligibilityState.NotifyEventToShowPollingView)
                        }

                        // The || short-circuits, so once isEligible returns true, isRejected and
                        // isQualBlocked are not queried. NotifyEvent always comes before
                        // StopPolling.
                        if (isEligible() || isRejected() || isQualBlocked()) {
                            emit(CheckEligibilityState.NotifyEvent)
                            emit(CheckEligibilityState.StopPolling)
                        }

                        // Only the first user data error is forwarded. This happens even when
                        // StopPolling has already been emitted for the same response.
                        val userDataErrors = preApprovalResponse.userDataErrors
                        if (userDataErrors.isNotEmpty()) {
                            val errors = userDataErrors.first()
                            emit(CheckEligibilityState.NotifyDataValidationEvent(errors))
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Mirrors checkCustomerApplicationState with narrower rules. There is no pending-evaluation
     * event, and a qualification block does not end polling.
     */
    suspend fun checkCustomerEligibility(): Flow<CheckEligibilityState> = flow {
        qualificationDataRepository.evaluateCustomerEligibility().collect { resource ->
            when (resource.status) {
                State.ERROR -> {
                    val error = resource.error
                    if (error is ErrorEntity.ServerValidationFailed) {
                        val errorContent = error.serverValidationError.error
                        Timber.e("errorContent:%s", errorContent)
                        emit(
                            CheckEligibilityState.NotifyServerValidationEvent(
                                ServerValidationError(errorContent)
                            )
                        )
                    } else {
                        // Every non-validation error maps to a ServerError with an empty message,
                        // so the collector gets no error detail to show.
                        emit(CheckEligibilityState.ServerError(""))
                    }
                }

                State.SUCCESS -> {
                    resource.data?.let { preApprovalResponse ->
                        val preApprovalStatusString = preApprovalResponse.preApprovalStatus
                        Timber.d("preApprovalStatusString:".plus(preApprovalStatusString))
                        LoanStatus.forKey(preApprovalStatusString)

                        val applicationState = preApprovalResponse.applicationState
                        val approvalStatus = LoanStatus.forKey(preApprovalResponse.approvalStatus)
                        Timber.d(
                            "applicationState:"
                                .plus(applicationState)
                                .plus(" approvalStatus:")
                                .plus(approvalStatus)
                        )

                        // A qualification block alone does not end polling in this flow. For
                        // example, a customer who is blocked but neither eligible nor rejected
                        // keeps polling.
                        if (isEligible() || isRejected()) {
                            emit(CheckEligibilityState.NotifyEvent)
                            emit(CheckEligibilityState.StopPolling)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    suspend fun eligibilityCheckInitiated(): Boolean {
        return applicationStateRepository.isEligibilityCheckInitiated()
    }

    /**
     * Besides any outside callers, checkCustomerApplicationState uses this to decide whether to
     * emit NotifyEventToShowPollingView.
     */
    suspend fun isEligibilityEvaluationIsPending(): Boolean {
        return applicationStateRepository.isEligibilityEvaluationIsPending()
    }
}
