/*
 * Defines the event, state and effect types for the qualification landing screen, built on the
 * shared UiEvent, UiState and UiEffect markers. Events are the user's choices to continue, State
 * wraps exactly one LandingUiState variant, and Effects name navigation targets. Four of those
 * effects carry the PreferredLineType so the destination knows which line was chosen.
 */
package com.belleria.qualification.landing.domain

import com.belleria.models.customerdata.ApplicationModel
import com.belleria.models.qualification.PreferredLineType
import com.belleria.qualification.domain.QualUiState
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

class QualLandingContract {

    sealed class Event: UiEvent {
        object Continue: Event()
        object ContinueWithCreditLine: Event()
        object ContinueWithCreditCard: Event()
        object ContinueWithUCL: Event()
    }

    data class State(val state: LandingUiState) : UiState

    /**
     * Every field has a default, so LandingState() means not yet initiated, preferring CASH_LINE,
     * with qualUiState Idle.
     */
    data class LandingState(
        val qualInitiated: Boolean = false,
        val preferredLineType: PreferredLineType = PreferredLineType.CASH_LINE,
        val qualUiState: QualUiState = QualUiState.Idle
    )

    sealed class LandingUiState {
        object Idle : LandingUiState()
        object Welcome : LandingUiState()
        /**
         * The only landing variant that carries data, and its application model may be null.
         */
        data class WelcomeUcl(val applicationModel: ApplicationModel?) : LandingUiState()
        object InitiatedCl: LandingUiState()
        object InitiatedUCL: LandingUiState()
    }

    sealed class Effect : UiEffect {
        data class NavigateToQualState(val lineType: PreferredLineType) : Effect()
        data class NavigateToQualReviewWithPolling(val lineType: PreferredLineType) : Effect()
        data class NavigateToQualReviewWithPerfios(val lineType: PreferredLineType) : Effect()
        data class NavigateToQualReviewWithPerfiosSubmitted(val lineType: PreferredLineType) : Effect()
        object NavigateToRejected : Effect()
        object NavigateToPostAip : Effect()
    }
}
