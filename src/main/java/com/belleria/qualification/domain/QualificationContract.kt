/*
 * Defines the event, state and effect types for the qualification flow. Event subclasses implement
 * UiEvent and carry inputs such as address, residence and eligibility models. State implements
 * UiState around a single QualUiState. Effect subclasses implement UiEffect. Some events have a
 * counterpart among the effects with the same or similar payload, such as NavigateToHelp and
 * NavigateToHelpScreen.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.state.api.ServerValidationError
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.residencedetails.BottomSheetDismissConfirmationDialogFragment
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

/**
 * Has no members of its own and only namespaces the nested types.
 */
class QualificationContract {
    sealed class Event : UiEvent {
        object Idle : Event()
        object RefreshEligibilityAfterCurring : Event()
        object NavigateToAddressSelection : Event()
        object ShowLinkedAddresses : Event()
        object ShowAddAddressBottomSheet : Event()
        data class ShowEditAddressBottomSheet(val address: Address, val isSelected: Boolean) : Event()
        /**
         * Carries the same listener and reason fields as the ShowAddressDeletionConfirmationDialog
         * effect.
         */
        data class ShowAddressBottomSheetDismissConfirmationDialog(
            val onDialogDismissListener: BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
            val reason: String
        ) : Event()
        data class SubmitResidenceDetails(val residenceDetails: ResidenceDetailsUIModel) : Event()
        data class NavigateToHelp(val fromScreen: String): Event()
        data class SubmitEligibilityDetails(val uiModel: EligibilityUiModel) : Event()
        object SubmitApplication : Event()
        object StartPerfiosFlow: Event()
    }

    /**
     * Equality and copy depend only on uiState, since it is the sole field.
     */
    data class State(
        val uiState: QualUiState,
    ) : UiState

    sealed class Effect : UiEffect {
        /**
         * Object subclasses carry no data, and each exists as a single shared instance.
         */
        object LoadingEffect : Effect()
        object ShowEmploymentTypeConfirmationDialog : Effect()
        object NavigateToEligibleView : Effect()
        object NavigateToAddressSelection : Effect()
        object NavigateToNotEligibleView : Effect()
        object NavigateToPerfiosFlow : Effect()
        data class ShowAddressDeletionConfirmationDialog(
            val onDialogDismissListener: BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
            val reason: String
        ) : Effect()
        data class NavigateToHelpScreen(val fromScreen: String): Effect()
        /**
         * Pairs the server error with the ValidationSource it is attributed to.
         */
        data class HandleServerValidationError(
            val serverValidationError: ServerValidationError,
            val source: ValidationSource
        ) : Effect()
        /**
         * Holds errorMessage as an Int rather than as text.
         */
        data class ShowGenericErrorWithMessage(val errorMessage: Int) : Effect()
    }
}
