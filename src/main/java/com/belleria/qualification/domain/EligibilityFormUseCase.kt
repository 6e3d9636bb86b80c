/*
 * Turns the eligibility form into a qualification profile and submits it. It can also check the
 * eligibility result later. Each repository state is translated into a QualUiState for the screen.
 * Both public methods return cold flows: nothing runs until a collector subscribes, and each new
 * collection repeats the whole call. saveUserEligibilityDetails fetches the advertising id on the
 * io dispatcher, builds the nested profile objects and relays the states of
 * qualificationUseCase.saveUserDetailsForQualification. startCheckingEligibilityStatus relays
 * qualificationUseCase.checkIfUserIsEligible the same way. Server validation failures from each
 * path are tagged with a ValidationSource that names the call that produced them.
 */
package com.belleria.qualification.domain

import com.belleria.models.qualification.Address
import com.belleria.models.qualification.CustomerDetails
import com.belleria.models.qualification.DocIdType
import com.belleria.models.qualification.DocumentInfo
import com.belleria.models.qualification.IncomeDetails
import com.belleria.models.qualification.InstallMetadata
import com.belleria.models.qualification.ResidenceDetails
import com.belleria.models.qualification.UserQualificationProfile
import com.belleria.models.qualification.WorkDetails
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.R
import com.belleria.repository.adsinfo.AdsInfo
import com.belleria.repository.base.AppDispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class EligibilityFormUseCase(
    private val dispatchers: AppDispatchers,
    private val qualificationUseCase: QualificationUseCase,
    private val adsInfo: AdsInfo

) {


    /**
     * Runs the advertising id lookup on dispatchers.io, so the collecting coroutine suspends
     * instead of blocking while it completes; the returned string is used as the profile's device
     * id.
     */
    private suspend fun getDeviceId(): String = withContext(dispatchers.io) {
        adsInfo.getAdvertisingId()
    }


    /**
     * The model's fields are read only when the returned flow is collected, not when this method
     * is called, so a collector submits whatever the model holds at that moment.
     */
    suspend fun saveUserEligibilityDetails(model: EligibilityUiModel): Flow<QualUiState> {

        return flow {

            val fullName = model.fullName

            val gender = model.gender

            val dob = model.dob

            val employmentType = model.employmentType

            val income = model.income

            val pan = model.panNumber

            val pin = model.pinCode

            val qualificationProduct = model.lineType


            // This is read once per collection and sent as the profile's device id.
            val deviceId = getDeviceId()

            Timber.d("DeviceID:${deviceId}")

            // Name, gender and dob are passed by position, so their order here must match the
            // CustomerDetails constructor.
            val customerDetails = CustomerDetails(
                fullName,
                gender,
                dob
            )

            // The model's lineType is sent as the preferred line type, alongside the device id.
            val installMetaData = InstallMetadata(
                deviceId = deviceId,
                preferredLineType = qualificationProduct
            )

            val workDetails = WorkDetails(jobType = employmentType)

            val incomeDetails = IncomeDetails(income)

            // The PAN number is sent as the only identity document, in a one-element list tagged
            // DocIdType.PAN.
            val docInfo = listOf(
                DocumentInfo(
                    idType = DocIdType.PAN,
                    idNumber = pan
                )
            )

            // Only the pin code is filled into the address.
            val residence = ResidenceDetails(
                address = Address(pin)
            )

            val userQualificationProfile = UserQualificationProfile(
                customerDetails = customerDetails,
                workDetails = workDetails,
                installMetadata = installMetaData,
                incomeDetails = incomeDetails,
                documents = docInfo,
                residenceDetails = residence
            )



            // States are re-emitted in the order the save flow produces them; collect suspends
            // until that flow completes, so this flow ends when it does.
            qualificationUseCase.saveUserDetailsForQualification(
                userQualificationProfile
            ).collect {

                Timber.d("createUserProfileForToCheckEligibility response:%s", it)

                // States with no matching branch produce no emission, so the screen keeps whatever
                // state it last received.
                when (it) {

                    SaveCustomerProfileApiState.SavingCustomerProfile -> {

                        emit(QualUiState.LoadingView)
                    }

                    SaveCustomerProfileApiState.CustomerProfileSaved -> {

                        emit(QualUiState.ShowEligibilitySubmittedState)
                    }

                    // This failure carries no detail, so the screen gets only the shared generic
                    // error string resource.
                    SaveCustomerProfileApiState.ErrorWhileSavingCustomerProfile -> {
                        emit(
                            QualUiState.ShowGenericErrorMessage(
                                R.string.error_generic_message
                            )
                        )
                    }

                    is SaveCustomerProfileApiState.FailedBecauseOfServerValidation -> {

                        Timber.d("Send State for server validation")

                        // The server's error is passed through unchanged and tagged
                        // SubmitForEligibility, marking it as coming from the submit step.
                        emit(
                            QualUiState.HandleServerValidationError(
                                it.error,
                                ValidationSource.SubmitForEligibility
                            )
                        )
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }


    /**
     * Business Logic for Checking Eligibility Status
     */
    fun startCheckingEligibilityStatus(): Flow<QualUiState> = flow {

        // Unlike the save path, this needs no form data or device id; it only relays the states of
        // the eligibility check.
        qualificationUseCase.checkIfUserIsEligible()
            .collect { state ->

                Timber.d("checkEligibilityStatus:State:%s", state)

                when (state) {

                    CheckEligibilityState.CheckingEligibilityState -> {
                        emit(QualUiState.LoadingView)
                    }

                    is CheckEligibilityState.EvaluationSuccess -> {

                        when (state.loanResponseDetails) {
                            else -> {
                                // Every EvaluationSuccess becomes the pending state, whatever
                                // loanResponseDetails contains.
                                emit(QualUiState.ShowEligibilityPendingState)
                            }
                        }
                    }
                    CheckEligibilityState.ErrorWhileCheckingEligibility -> {
                        // Errors here map to ErrorInCheckEligibility, not to the generic message
                        // used when saving.
                        emit(QualUiState.ErrorInCheckEligibility)
                    }
                    is CheckEligibilityState.FailedBecauseOfServerValidation -> {
                        // Tagged CheckEligibility, so validation errors from this call can be told
                        // apart from those raised on submit.
                        emit(
                            QualUiState.HandleServerValidationError(
                                state.error, ValidationSource.CheckEligibility
                            )
                        )
                    }

                    else -> {
                        //Do Nothing
                    }
                }
            }
    }

}
