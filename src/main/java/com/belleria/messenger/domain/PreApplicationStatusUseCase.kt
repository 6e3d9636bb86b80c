/*
 * Turns the repository's pre-loan-approval results into PreApplicationState events for a caller to
 * collect. getPreLoanApproval wraps the repository stream in a cold flow, so the repository is
 * only asked once the returned flow is collected. Each SUCCESS result can emit several NotifyEvent
 * values and then ends with SendBroadcast. ERROR results become either a server-validation event
 * or a generic server error. On the success path the code also writes the pre-approval status into
 * the local repository.
 */
package com.belleria.messenger.domain

import com.belleria.models.loanapply.LoanStatus
import com.belleria.models.state.api.ServerValidationError
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.loanapply.LoanApplyRepository
import com.belleria.repository.local.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class PreApplicationStatusUseCase(
    private val loanApplyRepository: LoanApplyRepository,
    private val localDataRepository: LocalRepository,
    private val applicationStateRepository: ApplicationStateRepository
) {

    fun getPreLoanApproval(): Flow<PreApplicationState> {
        return flow {
            loanApplyRepository.getPreLoanApproval().collect {
                when (it.status) {
                    // LOADING items are dropped, so collectors see nothing until a result or an
                    // error arrives.
                    State.LOADING -> {
                        //Nothing Because you dont want to do anything on a loading request
                    }
                    State.SUCCESS -> {
                        // A SUCCESS item with null data emits nothing, not even SendBroadcast.
                        it.data?.let { applicationDetail ->
                            val preApprovalStatus = applicationDetail.preApprovalStatus
                            Timber.d("preApprovalStatusString:$preApprovalStatus")
                            val preLoanStatus = LoanStatus.forKey(preApprovalStatus)
                            val state = localDataRepository.getApplicationState()
                            // When this check is true, the stored status and the initiated flag
                            // are left unchanged, even if the server reports a final status.
                            if (applicationStateRepository.isPerfiosRequired()) {
                                emit(PreApplicationState.NotifyEvent)
                            } else if (preLoanStatus != null && preLoanStatus != LoanStatus.APPLIED) {
                                localDataRepository.setPreApprovalStatusString(preApprovalStatus!!)
                                localDataRepository.setPreApprovalInitiated(false)
                                // Every branch here emits the same NotifyEvent.
                                when (preLoanStatus) {
                                    LoanStatus.SUCCESS, LoanStatus.APPROVED -> {
                                        emit(PreApplicationState.NotifyEvent)
                                    }
                                    LoanStatus.REJECTED, LoanStatus.NO_HIT-> {
                                        emit(PreApplicationState.NotifyEvent)
                                    }
                                    else -> {
                                        emit(PreApplicationState.NotifyEvent)
                                    }
                                }
                            }
                            Timber.d("Applied Event BroadCasted")
                            // These checks run whatever the branch above did, so one SUCCESS item
                            // can yield up to three NotifyEvent values before SendBroadcast.
                            if (applicationDetail.userDataErrors.isNotEmpty()) {
                                emit(PreApplicationState.NotifyEvent)
                            }
                            if (applicationDetail.isCustomerInteractionReqd || applicationDetail.applicationState != null) {
                                emit(PreApplicationState.NotifyEvent)
                            }
                            emit(PreApplicationState.SendBroadcast)
                        }
                    }
                    State.ERROR -> {
                        val error = it.error
                        // Only server validation failures pass the server's error content on. Any
                        // other error, including a null one, yields ServerError with an empty
                        // message.
                        when (error) {
                            is ErrorEntity.ServerValidationFailed -> {
                                val errorContent = error.serverValidationError.error
                                Timber.e("errorContent:%s", errorContent)
                                emit(PreApplicationState.NotifyServerValidationEvent(ServerValidationError(errorContent)))
                            }
                            else ->{
                                emit(PreApplicationState.ServerError(""))
                            }
                        }
                    }
                }
            }
        }
    }
}
