/*
 * Builds a qualification profile holding only residence details from the form model, saves it
 * through the qualification use case, and maps each save state to a residence form state. A
 * successful save first syncs customer data and then signals navigation to the submit-application
 * step. Validation failures are tagged as coming from residence submission, so the UI can tell
 * where the error came from.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.qualification.Address
import com.belleria.models.qualification.ResidenceDetails
import com.belleria.models.qualification.UserQualificationProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class ResidenceFormUseCase(
    private val qualificationUseCase: QualificationUseCase,
    private val customerDataProvider: CustomerDataProvider
) {
    suspend fun submitResidenceDetails(model: ResidenceDetailsUIModel): Flow<ResidenceFormState> = flow {
        val addressLine1 = model.addressLineOne
        val addressLine2 = model.addressLineTwo
        val pincode = model.pinCode
        val city = model.city
        val state = model.state
        // Arguments are passed by position with the pincode first, so this order must match the
        // Address constructor.
        val address = Address(pincode, addressLine1, addressLine2, city, state)
        val details = ResidenceDetails(address)
        val userProfile = UserQualificationProfile(residenceDetails = details)
        qualificationUseCase.saveUserDetailsForQualification(userProfile).collect { response ->
            Timber.d("saveResidenceDetails response:%s", response)
            when (response) {
                is SaveCustomerProfileApiState.SavingCustomerProfile -> {
                    emit(ResidenceFormState.SavingResidenceForm)
                }
                is SaveCustomerProfileApiState.CustomerProfileSaved -> {
                    // The sync runs before navigation is emitted, so the next screen is signalled
                    // only after the sync returns; if it throws, the flow ends without a
                    // navigation state.
                    customerDataProvider.syncCustomerData()
                    emit(ResidenceFormState.NavigateToSubmitApplication)
                }
                is SaveCustomerProfileApiState.ErrorWhileSavingCustomerProfile -> {
                    emit(ResidenceFormState.GenericErrorWithMessage)
                }
                is SaveCustomerProfileApiState.FailedBecauseOfServerValidation -> {
                    emit(ResidenceFormState.ServerError(response.error, ValidationSource.SubmitResidenceDetails))
                }
            }
        }
    }
}
