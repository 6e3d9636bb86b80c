/*
 * Turns the doc pickup repository's resource streams into DocPickupSchedulerApiState values for
 * callers. Each function returns a cold flow whose body collects the matching repository flow and
 * maps each status. Loading becomes an in-progress state and success becomes a done state. An
 * error becomes either a server-validation failure carrying the error content or a generic
 * failure, and any other status emits nothing. The repository call runs only when the returned
 * flow is collected, and no state is kept between calls.
 */
package com.zalridex.belleria.app.features.docpickup

import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.models.state.api.ErrorContent
import com.belleria.models.state.api.ServerValidationError
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.docpickup.DocPickupSchedulerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class DocPickupSchedulerUseCase(
    private val docPickupSchedulerRepository: DocPickupSchedulerRepository
) {
    suspend fun fetchAppointmentSlots(
        purpose: String,
        bankName: String,
        city: String,
        mode: String
    ): Flow<DocPickupSchedulerApiState> = flow {
        // The arguments go to the repository unchanged and in order, and each repository emission
        // produces at most one state.
        docPickupSchedulerRepository.fetchAppointmentSlots(purpose, bankName, city, mode)
            .collect { result ->
                when (result.status) {
                    State.LOADING -> {
                        emit(DocPickupSchedulerApiState.FetchingAppointmentSlots)
                    }
                    // result.data is passed through as-is, so the slots payload is exactly what
                    // the repository supplied.
                    State.SUCCESS -> {
                        emit(
                            DocPickupSchedulerApiState.AppointmentSlotsFetched(result.data)
                        )
                    }
                    State.ERROR -> {
                        val error = result.error
                        // The type check smart-casts the error so its nested content can be read.
                        // A null error or any other error kind goes to the generic failure branch.
                        if (error is ErrorEntity.ServerValidationFailed) {
                            val errorContent: ErrorContent = error.serverValidationError.error
                            Timber.i("errorContent:%s", errorContent)
                            emit(
                                DocPickupSchedulerApiState.FailedBecauseOfServerValidation(
                                    ServerValidationError(errorContent)
                                )
                            )
                        } else {
                            emit(DocPickupSchedulerApiState.FailedToFetchAppointmentSlots)
                        }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Follows the same mapping as the slot fetch, but success carries no payload.
     */
    suspend fun submitAppointmentDetails(
        model: AppointmentDetailsModel
    ): Flow<DocPickupSchedulerApiState> = flow {
        docPickupSchedulerRepository.submitAppointmentDetails(model)
            .collect { result ->
                when (result.status) {
                    State.LOADING -> {
                        emit(DocPickupSchedulerApiState.SubmittingAppointmentData)
                    }
                    State.SUCCESS -> {
                        emit(DocPickupSchedulerApiState.AppointmentDataSubmitted)
                    }
                    State.ERROR -> {
                        val error = result.error
                        // Both functions emit the same validation-failure state, so a collector
                        // cannot tell from that state alone which call failed.
                        if (error is ErrorEntity.ServerValidationFailed) {
                            val errorContent: ErrorContent = error.serverValidationError.error
                            Timber.i("errorContent:%s", errorContent)
                            emit(
                                DocPickupSchedulerApiState.FailedBecauseOfServerValidation(
                                    ServerValidationError(errorContent)
                                )
                            )
                        } else {
                            emit(DocPickupSchedulerApiState.FailedToSubmitAppointmentData)
                        }
                    }
                    else -> Unit
                }
            }
    }
}
