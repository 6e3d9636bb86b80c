/*
 * Groups the screen's contract types: Event types implement UiEvent as inputs, State implements
 * UiState and wraps a single DocPickupSchedulerUiState, and Effect implements UiEffect for one-off
 * outputs.
 */
package com.zalridex.belleria.app.features.docpickup

import com.belleria.models.customerprofile.Address
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

class DocPickupSchedulerContract {

    sealed class Event : UiEvent {
        object Idle: Event()
        data class SubmitAppointmentDetails(val loadingMessage: String, val errorMessage: String): Event()
        /**
         * Unlike SubmitAppointmentDetails, this event carries an Address and a success message as
         * well as the loading and error texts.
         */
        data class SubmitAppointmentDetailsWithLocationData(val addressModel: Address, val loadingMessage: String, val successMessage: String, val errorMessage: String): Event()
        object NavigateToMapActivity: Event()
    }

    /**
     * Because it wraps one sealed value, the screen is in exactly one UI state at a time.
     */
    data class State(val docPickupSchedulerUiState: DocPickupSchedulerUiState) : UiState

    sealed class DocPickupSchedulerUiState {
        object Idle : DocPickupSchedulerUiState()
        object NavigateToMapActivity : DocPickupSchedulerUiState()
        object SectionComplete : DocPickupSchedulerUiState()
        object SectionIncomplete : DocPickupSchedulerUiState()
        object NavigateToLocationSelection : DocPickupSchedulerUiState()
        /**
         * The message defaults to null, so the loading view can be shown without text.
         */
        data class ShowLoadingView(val loadingMessage: String? = null) : DocPickupSchedulerUiState()
        object HideLoadingView : DocPickupSchedulerUiState()
    }
    /**
     * ShowToast is the only effect, kept out of State.
     */
    sealed class Effect : UiEffect {
        data class ShowToast(val toastMessage: String): Effect()
    }
}
