/*
 * Turns customer-profile form input into a CustomerProfile request and passes on the repository's
 * submission progress as SubmitCustomerProfileApiState values. Each public method builds a partial
 * profile from its own section: personal and residence data become references and home details,
 * while work data becomes business and income details. It then collects the private submitter's
 * flow and re-emits every state, so a caller sees one cold flow per submission. The private
 * submitter maps repository statuses: loading and success go to their own states, and errors split
 * on whether they are server validation failures.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.belleria.models.customerdata.BusinessDetails
import com.belleria.models.customerdata.CustomerReferences
import com.belleria.models.customerdata.DetailedAddress
import com.belleria.models.customerdata.HomeDetails
import com.belleria.models.customerdata.IncomeInfo
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.models.state.api.ServerValidationError
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.customerprofile.CustomerProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class CustomerProfileUseCase(
    private val customerProfileRepository: CustomerProfileRepository
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection calls the repository
     * again. Repository emissions map one to one onto states, and any status other than the three
     * handled here is dropped without an emission.
     */
    private suspend fun submitCustomerProfile(customerProfile: CustomerProfile): Flow<SubmitCustomerProfileApiState> =
        flow {
            customerProfileRepository.submitCustomerProfile(customerProfile).collect {
                when (it.status) {
                    State.LOADING -> {
                        emit(SubmitCustomerProfileApiState.SubmittingCustomerProfile)
                    }

                    State.SUCCESS -> {
                        emit(SubmitCustomerProfileApiState.CustomerProfileSubmitted)
                    }

                    State.ERROR -> {
                        // A null error entity, or any error other than a server validation
                        // failure, yields the generic failed state, so every ERROR emission still
                        // produces a failure state for the caller.
                        it.error?.let { errorEntity ->
                            if (errorEntity is ErrorEntity.ServerValidationFailed) {
                                // Only the error content is kept from the server payload, and it
                                // is rewrapped in a new ServerValidationError for the UI.
                                val errorContent = errorEntity.serverValidationError.error
                                Timber.i("errorContent:%s", errorContent)
                                emit(
                                    SubmitCustomerProfileApiState.FailedBecauseOfServerValidation(
                                        ServerValidationError(errorContent)
                                    )
                                )
                            } else {
                                emit(SubmitCustomerProfileApiState.FailedToSubmitCustomerProfile)
                            }

                        } ?: emit(SubmitCustomerProfileApiState.FailedToSubmitCustomerProfile)
                    }

                    else -> Unit
                }
            }
        }

    /**
     * Either model may be null. A null personal model leaves the reference list empty, and a null
     * residence model leaves homeModel null, so a call with both null still submits an otherwise
     * empty profile.
     */
    suspend fun submitPersonalAndResidenceDetails(
        personalDetailsUIModel: PersonalDetailsUIModel?,
        residenceDetailsUIModel: ResidenceDetailsUIModel?
    ): Flow<SubmitCustomerProfileApiState> = flow {

        // Guardian extraction with default empty list
        val guardianList: List<CustomerReferences> = mutableListOf<CustomerReferences>().apply {
            // Father and mother are always added as a pair, in that order, whatever their name
            // values are.
            personalDetailsUIModel?.let {
                val father = CustomerReferences(
                    name = it.fatherName,
                    relation = "FATHER"
                )
                val mother = CustomerReferences(
                    name = it.motherName,
                    relation = "MOTHER"
                )
                add(father)
                add(mother)
            }
        }.ifEmpty { emptyList() }

        // Residence detail extraction with default null
        val homeDetails = residenceDetailsUIModel?.let {
            // The address is built from the model's getAddress() result, and the residence type is
            // copied as is.
            HomeDetails(
                address = DetailedAddress(it.getAddress()),
                residenceType = it.residenceType
            )
        }

        // Construct the CustomerProfile object
        val customerProfile = CustomerProfile(
            customerReferences = guardianList,
            homeModel = homeDetails
        )

        // Submit the customer profile using the existing submitCustomerProfile function
        submitCustomerProfile(customerProfile).collect {
            emit(it)
        }
    }

    suspend fun submitWorkDetails(
        workDetailsUIModel: WorkDetailsUIModel
    ): Flow<SubmitCustomerProfileApiState> = flow {
        // Business details from the work details
        val businessDetails = workDetailsUIModel?.let { model ->
            BusinessDetails(
                companyName = model.companyName,
                address = model.workAddress?.let { DetailedAddress(it) },
                jobTitle = model.jobDesignation
            )
        }

        // Income info from the salary mode
        val incomeInfo = IncomeInfo(mode = workDetailsUIModel.salaryMode)

        // References and home are set to null, so this request carries only the work section.
        val customerProfile = CustomerProfile(
            customerReferences = null,
            homeModel = null,
            businessCardModel = businessDetails,
            incomeInfo = incomeInfo
        )

        submitCustomerProfile(customerProfile).collect { customerProfileSubmissionState ->
            emit(customerProfileSubmissionState)
        }
    }

}
