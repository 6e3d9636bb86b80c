/*
 * Turns the repository's status-wrapped results into UI-facing state flows for two operations:
 * checking whether the customer is eligible, and saving a qualification profile. Each flow builder
 * collects a repository flow and maps every result by its status. LOADING becomes an in-progress
 * state and SUCCESS a success state. ERROR is split into a server-validation failure carrying the
 * server's error text, or a generic error. The returned flows are cold, so the repository call
 * starts only when a caller collects them, and each new collection repeats it.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.qualification.UserQualificationProfile
import com.belleria.models.state.api.ServerValidationError
import com.belleria.qualification.di.QualificationModule
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.qualification.QualificationDataRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class QualificationUseCase(
    private val qualificationDataRepository: QualificationDataRepository,
    @QualificationModule.QualificationScoped
    private val externalScope: CoroutineScope
) {

    /**
     * The repository flow is collected inside the builder, so each result is mapped and emitted in
     * the collector's coroutine, in the same order the repository produced it.
     */
    suspend fun checkIfUserIsEligible(): Flow<CheckEligibilityState> {
        return flow {
            qualificationDataRepository.evaluateCustomerEligibility()
                .collect { result ->
                    when(result.status) {
                        State.LOADING -> {
                            emit(CheckEligibilityState.CheckingEligibilityState)
                        }
                        State.SUCCESS -> {
                            // The repository's data is forwarded unchanged as the loan response
                            // details; no check is made on it here.
                            val checkPanApiResponse = result.data

                            emit(
                                CheckEligibilityState.EvaluationSuccess(
                                    loanResponseDetails = checkPanApiResponse
                                )
                            )
                        }
                        State.ERROR -> {
                            // Only a ServerValidationFailed error keeps its details; any other
                            // value of result.error, including null, falls to the generic failure
                            // state.
                            when(val error = result.error) {
                                is ErrorEntity.ServerValidationFailed -> {
                                    // Only the server's error content is kept and wrapped in a new
                                    // ServerValidationError, so the UI state does not hold the
                                    // repository's error object.
                                    val errorContent = error.serverValidationError.error

                                    Timber.i("errorContent:%s", errorContent)

                                    emit(
                                        CheckEligibilityState.FailedBecauseOfServerValidation(
                                            error = ServerValidationError(errorContent)
                                        )
                                    )
                                }
                                else -> {
                                    emit(CheckEligibilityState.ErrorWhileCheckingEligibility)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Reads the stored loan response straight from the repository with no mapping; null comes back
     * as is.
     */
    suspend fun getLoanResponseDetailsFromLocal(): LoanResponseDetails? {
        return qualificationDataRepository.getLoanResponseDetailsFromLocal()
    }

    /**
     * Uses the same status mapping as the eligibility check, but logs each result's status before
     * mapping it.
     */
    suspend fun saveUserDetailsForQualification(
        userQualificationProfile: UserQualificationProfile
    ): Flow<SaveCustomerProfileApiState> {

        return flow {
            qualificationDataRepository
                .createUserProfileForQualification(userQualificationProfile)
                .collect { result ->

                    Timber.d("savedUserDetailsForQualification:status:%s", result.status)

                    when(result.status) {
                        State.LOADING -> {
                            emit(SaveCustomerProfileApiState.SavingCustomerProfile)
                        }
                        State.SUCCESS -> {
                            emit(SaveCustomerProfileApiState.CustomerProfileSaved)
                        }
                        State.ERROR -> {

                            // The error split matches the eligibility check: server validation
                            // failures keep their text, and everything else becomes the generic
                            // save error.
                            when(val error = result.error) {
                                is ErrorEntity.ServerValidationFailed -> {
                                    val errorContent = error.serverValidationError.error

                                    Timber.i("errorContent:%s", errorContent)

                                    emit(
                                        SaveCustomerProfileApiState.FailedBecauseOfServerValidation(
                                            error = ServerValidationError(errorContent)
                                        )
                                    )
                                }
                                else -> {
                                    emit(SaveCustomerProfileApiState.ErrorWhileSavingCustomerProfile)
                                }
                            }
                        }
                    }
                }
        }
    }

}
