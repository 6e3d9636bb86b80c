/*
 * Defines the closed set of UI states for a qualification flow, covering eligibility, address
 * selection and editing, application submission, a Perfios flow and errors. Most states are
 * singleton objects with no data, and only the data classes carry a payload. Because the class is
 * sealed, an exhaustive `when` expression over it must handle every subtype.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.customerprofile.Address
import com.belleria.models.state.api.ServerValidationError

sealed class QualUiState {
    ///  Initial states  ///
    object RefreshEligibilityAfterCurring : QualUiState()
    object Idle : QualUiState()
    object LoadingView : QualUiState()

    object ShowQualState : QualUiState()

    object RouteToQualState: QualUiState()
    object ShowEligibilitySubmittedState : QualUiState()
    object ShowEligibilityPendingState : QualUiState()
    object ErrorInCheckEligibility : QualUiState()
    object ShowEligibleState : QualUiState()
    object ShowNotEligibleState : QualUiState()

    object ShowAddressSelectionState : QualUiState()

    // Address Flow States
    object ShowLinkedAddresses : QualUiState()
    object ShowAddAddressBottomSheet : QualUiState()
    /**
     * The address defaults to null, so the sheet can open with no address, but isSelected has no
     * default and must always be passed.
     */
    data class ShowEditAddressBottomSheet(val address: Address? = null, val isSelected: Boolean) : QualUiState()

    // Application Submission States
    object SubmittingResidenceDetails : QualUiState()

    object SubmittingApplication : QualUiState()
    object ShowApplicationSubmitPolling : QualUiState()
    object ApplicationSubmitted : QualUiState()
    object ShowAipView : QualUiState()

    /**
     * The message is held as an Int, not as text.
     */
    data class FailedToSubmitApplication(val errorMessage: Int) : QualUiState()

    // Perfios Flow States
    object ShowPerfiosView : QualUiState()
    object ShowPerfiosFlow : QualUiState()
    object ShowPerfiosSubmitted : QualUiState()

    object ShowRejectedState : QualUiState()

    object ShowPostAipState : QualUiState()

    // Error States
    data class HandleServerValidationError(val serverValidationError: ServerValidationError, val source: ValidationSource) :
        QualUiState()

    /**
     * The source tells the receiver which ValidationSource the data error belongs to.
     */
    data class HandleDataError(val dataError: UserDataErrors, val source: ValidationSource) : QualUiState()
    data class ShowGenericErrorMessage(val errorMessage: Int) : QualUiState()
}
