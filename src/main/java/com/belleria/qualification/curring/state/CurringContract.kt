/*
 * Groups the types that a curring screen and its view model exchange. Event values carry requests
 * in, State wraps exactly one CurringUiState describing what to render, and Effect values carry
 * loading and help navigation out. The help flow pairs NavigateToHelp with NavigateToHelpScreen,
 * and both carry the same kind of fromScreen string.
 */
package com.belleria.qualification.curring.state

import com.belleria.models.state.api.ServerValidationError
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.ResidenceAddressCurringUiModel
import com.belleria.qualification.domain.ValidationSource
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

class CurringContract {
    sealed class Event :
        UiEvent {
        data class NavigateToHelp(val fromScreen:String) :
            Event()

        object GetPanDetailsUiModel : Event()
        object GetAddressDetailsUiModel : Event()
        /**
         * The submit events carry the whole UI model, while the two Get events are objects with no
         * data.
         */
        data class SubmitAddressDetails(val uiModel : ResidenceAddressCurringUiModel) : Event()
        data class SubmitCurringData(val uiModel : DataCurringUiModel) : Event()

    }
    /**
     * Holds a single CurringUiState, so the screen is in exactly one of these modes at a time.
     */
    data class State(
        val uiState: CurringUiState,
    ) : UiState

    sealed class CurringUiState {
        object LoadingView : CurringUiState()
        object Idle : CurringUiState()
        object OnCurringDataSaved : CurringUiState()
        /**
         * Keeps the server error together with the ValidationSource it belongs to.
         */
        data class HandleServerValidationError(val serverValidationError: ServerValidationError,
                                               val source : ValidationSource)
            : CurringUiState()
        /**
         * The message is passed as an Int value rather than as text.
         */
        data class ShowGenericErrorMessage(val errorMessage: Int) : CurringUiState()
    }

    sealed class Effect : UiEffect {
        object LoadingEffect : Effect()
        data class NavigateToHelpScreen(val fromScreen: String) : Effect()
    }
}
