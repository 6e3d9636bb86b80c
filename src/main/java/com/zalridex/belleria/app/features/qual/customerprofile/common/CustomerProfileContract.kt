/*
 * Groups the customer profile screen's input events, its single state wrapper and its one-off
 * effects as nested types that implement the UiEvent, UiState and UiEffect contracts of the shared
 * view-model library. Several Event cases share a name and payload with a CustomerProfileUiState
 * case, so an event asking for a sheet or view has a matching state case that can describe it.
 * State holds one CustomerProfileUiState at a time, while Effect cases such as errors and dialogs
 * are not fields of State.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState
import com.zalridex.belleria.app.features.qual.customerprofile.AddressBottomSheetDismissConfirmationDialogFragment

/**
 * The class has no members of its own and only namespaces the nested types.
 */
class CustomerProfileContract {

    sealed class Event : UiEvent {
        object Idle : Event()
        object ShowLinkedAddresses : Event()
        object ShowAddAddressBottomSheet : Event()
        data class ShowEditAddressBottomSheet(val address: Address, val isSelected: Boolean) : Event()
        /**
         * Both details are nullable, so a submission can leave out either section.
         */
        data class SubmitPersonalAndResidenceDetails(
            val personalDetails: PersonalDetailsUIModel?,
            val residenceDetails: ResidenceDetailsUIModel?,
        ) : Event()

        /**
         * The address defaults to null, so the event can be sent without one; the matching state
         * case has the same default.
         */
        data class ShowAddWorkAddressBottomSheet(val address: Address? = null) :
            Event()

        data class ShowEditWorkAddressBottomSheet(val address: Address) : Event()
        data class ShowLoanApplicationFormWebView(val url: String) : Event()
        data class ShowAddressBottomSheetDismissConfirmationDialog(
            val onDialogDismissListener: AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
            val reason: String
        ) : Event()

        /**
         * eSignRemoteConsentAvailable defaults to false, so callers that omit it submit with the
         * flag off, while workDetails has no default and must always be passed.
         */
        data class SubmitWorkDetails(
            val eSignRemoteConsentAvailable: Boolean = false,
            val workDetails: WorkDetailsUIModel,
        ) : Event()

        object NavigateToPendingSteps : Event()
    }

    /**
     * Two States are equal when their wrapped cases are equal, because the data-class cases
     * compare by value and the object cases are singletons.
     */
    data class State(
        val state: CustomerProfileUiState
    ) : UiState

    sealed class Effect : UiEffect {

        data class ShowAddressDeletionConfirmationDialog(
            val onDialogDismissListener: AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
            val reason: String
        ) : Effect()
        data class ToggleProgressIndicatorVisibility(val personalDetailsSectionComplete: Boolean) :
            Effect()
        data class ShowGenericErrorWithMessage(val errorMessage : Int) : Effect()
        data class ShowGenericError(val errorMessage : String) : Effect()
    }

    sealed class CustomerProfileUiState {
        object Idle : CustomerProfileUiState()
        object ShowLinkedAddresses : CustomerProfileUiState()

        /**
         * The three flags are independent, so one state can express any mix of required sections
         * and available recommendations.
         */
        data class ShowProfileCompletionLandingView(
            val personalDetailsRequired: Boolean,
            val residenceDetailsRequired: Boolean,
            val addressRecommendationsAvailable: Boolean
        ) : CustomerProfileUiState()

        object ShowAddAddressBottomSheet : CustomerProfileUiState()
        data class ShowEditAddressBottomSheet(val address: Address, val isSelected: Boolean) :
            CustomerProfileUiState()

        data class ShowWorkDetailsView(val officeAddressWaived: Boolean) : CustomerProfileUiState()
        data class ShowAddWorkAddressBottomSheet(val address: Address? = null) :
            CustomerProfileUiState()

        data class ShowEditWorkAddressBottomSheet(val address: Address) : CustomerProfileUiState()
        data class ShowLoanApplicationFormWebView(val url: String) : CustomerProfileUiState()
        object ShowCustomerProfileSubmitSuccessView : CustomerProfileUiState()
        object NavigateToPendingSteps : CustomerProfileUiState()
    }
}
