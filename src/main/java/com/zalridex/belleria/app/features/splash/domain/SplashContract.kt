/*
 * Splash screen contract: a single idle state, one-shot effects for the error dialogs, the upgrade
 * prompt and navigation, and the events that drive the startup flow.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

class SplashContract {

    data class State(
        val state: SplashState
    ) : UiState

    /**
     * Idle is the only state, so every visible change on this screen travels through effects.
     */
    sealed class SplashState {
        object Idle : SplashState()
    }

    sealed class Effect : UiEffect {
        object ShowNetworkErrorDialog : Effect()
        object ShowServerErrorDialog : Effect()
        /**
         * Unlike ServerSupportUiState.UpgradeRequired, this effect requires a non-null URL.
         */
        data class ShowAppUpgradeDialog(val upgradeUrl: String) : Effect()
        object NavigateToAppFlow : Effect()
    }

    sealed class Event : UiEvent {
        object InitializeAppFlow : Event()
        object FetchServerSupportStatus: Event()
        object StartAppFlow : Event()
        object CheckIfCanTransit : Event()
    }
}
