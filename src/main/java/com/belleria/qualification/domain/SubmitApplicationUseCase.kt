/*
 * Turns repository streams for customer data and credit-line submission into states for the caller
 * to collect. fetchCustomerData passes on loading and failure. When data arrives it stores the
 * customer-exists flag and hands the data to the action listener instead of emitting it. A
 * successful submission and parseLoanResponseData both end in parseState. parseState weighs the
 * response's user data errors against flags held by ApplicationStateRepository and picks one
 * outcome. Each method returns a cold flow, so no repository call runs until a collector
 * subscribes.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.loanapply.LoanStatus
import com.belleria.models.state.api.ServerValidationError
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.domain.apistate.BigCookieApiState
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.customerdata.domain.CustomerDataApiState
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.qualification.QualificationDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class SubmitApplicationUseCase(
    private val qualificationDataRepository: QualificationDataRepository,
    private val customerDataUseCase: CustomerDataUseCase,
    private val applicationStateRepository: ApplicationStateRepository,
    private val qualificationActionListener: QualificationActionListener
) {

    /**
     * A fetched result emits nothing downstream, so collectors of this flow only ever see the
     * loading and failed states, and the data itself reaches the app through syncBigCookie.
     */
    suspend fun fetchCustomerData(): Flow<BigCookieApiState> = flow  {
        customerDataUseCase.fetchCustomerData().collect {
            when(it) {
                CustomerDataApiState.BigCookieLoading -> emit(BigCookieApiState.LoadingBigCookie)
                is CustomerDataApiState.BigCookieFailed -> emit(BigCookieApiState.BigCookieFailed)
                is CustomerDataApiState.BigCookieFetched -> {
                    val data = it.bigCookie
                    // The customer-exists flag is saved only when the payload is non-null, but
                    // syncBigCookie on the next line is still called with a null payload.
                    data?.let { data -> customerDataUseCase.saveCustomerExists(data.customerExists) }
                    qualificationActionListener.syncBigCookie(it.bigCookie)
                }
            }
        }
    }

    suspend fun submitApplicationForCreditLine(): Flow<SubmitApplicationApiState> = flow {
        qualificationDataRepository.submitApplicationForCreditLine().collect { resourceLoanResponse ->
            when(resourceLoanResponse.status) {
                State.LOADING -> emit(SubmitApplicationApiState.SubmittingApplication)
                State.SUCCESS -> {
                    // A success whose data is null emits nothing, so the collector sees
                    // SubmittingApplication and then the flow ends with no final state.
                    resourceLoanResponse.data?.let { loanResponseBody ->
                        emit(parseState(loanResponseBody))
                    }
                }
                State.ERROR -> {
                    val error = resourceLoanResponse.error
                    // Only server validation failures keep their error text for the UI; every
                    // other error type becomes the generic FailedToSubmitApplication.
                    if (error is ErrorEntity.ServerValidationFailed) {
                        error.serverValidationError.error.let { errorString ->

                            Timber.e("errorContent:%s", errorString)
                            emit(
                                SubmitApplicationApiState.FailedBecauseOfServerValidation(
                                    ServerValidationError(errorString)
                                )
                            )
                        }
                    } else {
                        emit(SubmitApplicationApiState.FailedToSubmitApplication)
                    }
                }
            }
        }
    }

    /**
     * If the repository cannot build loan details from the string and returns null, the flow
     * completes without emitting anything.
     */
    suspend fun parseLoanResponseData(loanResponseAsString : String) : Flow<SubmitApplicationApiState> = flow {
        qualificationDataRepository.getLoanResponseFromString(loanResponseAsString)?.let { loanResponseDetails ->
            emit(parseState(loanResponseDetails))
        }
    }

    /**
     * The if-chain order sets the priority. If the response has user data errors and Perfios is
     * also submitted, only the first error is reported. Perfios submitted wins over Perfios
     * required, and that wins over address required. AIP approved is checked before AIP or
     * banker-portal rejection. ApplicationSubmitted is returned only when no check matches.
     */
    suspend fun parseState(loanResponseDetails : LoanResponseDetails) : SubmitApplicationApiState {
        val preApprovalStatusString = loanResponseDetails.preApprovalStatus
        val preApprovalStatus = LoanStatus.forKey(preApprovalStatusString)
        val applicationState = loanResponseDetails.applicationState

        Timber.d("preApprovalStatusString:$preApprovalStatusString preApprovalStatus:$preApprovalStatus applicationState:$applicationState")
        // All six flags are read before any branch runs, so each repository call happens even when
        // user data errors alone decide the result.
        val isPerfiosRequired = applicationStateRepository.isPerfiosRequired()
        val isPerfiosSubmitted = applicationStateRepository.isPerfiosSubmitted()
        val isAddressRequired = applicationStateRepository.isAddressRequired()
        val isAipApproved = applicationStateRepository.isAipSuccess()
        val isAipRejected = applicationStateRepository.isAipRejected()
        val isBankerPortalRejected = applicationStateRepository.isBankerPortalRejected()
        Timber.d("isPerfiosSubmitted:$isPerfiosSubmitted isPerfiosRequired:$isPerfiosRequired isAddressRequired$isAddressRequired isAipApproved:$isAipApproved isAipRejected:$isAipRejected isBPRejected$isBankerPortalRejected")

        val userDataErrors = loanResponseDetails.userDataErrors
        Timber.d("userDataErrors:$userDataErrors")
        if (userDataErrors.isNotEmpty()) {
            // Only the first entry of the list is passed on, so later validation errors surface
            // one at a time.
            return SubmitApplicationApiState.NotifyDataValidationEvent(userDataErrors[0])
        } else if (isPerfiosSubmitted) {
            return SubmitApplicationApiState.PerfiosSubmitted
        } else if (isPerfiosRequired) {
            return SubmitApplicationApiState.PerfiosRequired
        } else if (isAddressRequired) {
            return SubmitApplicationApiState.AddressRequired
        } else if (isAipApproved) {
            return SubmitApplicationApiState.AipApproved
        } else if (isAipRejected || isBankerPortalRejected) {
            return SubmitApplicationApiState.AipRejected
        } else {
            return SubmitApplicationApiState.ApplicationSubmitted
        }
    }
}
