/*
 * Groups the contract types for the OAuth test UI: the events it can send, the wrapped state and
 * effects. State holds a single OAuthTestUiState, which is either Idle or ShowBigCookieFetched.
 */
package com.belleria.qualification.oauthtestdummy.domain

import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

class OAuthTestContract {
    sealed class Event : UiEvent {
        object FetchBigCookie : Event()
        object GetAccessToken : Event()
        object InvalidateAccessToken : Event()
        object RestoreAccessToken : Event()
        object ExpireAccessToken : Event()
    }

    data class State(
            val state: OAuthTestUiState
    ) : UiState

    sealed class OAuthTestUiState {
        object Idle : OAuthTestUiState()
        object ShowBigCookieFetched : OAuthTestUiState()
    }

    /**
     * Effects carry output such as toast text, apart from the state kept in State.
     */
    sealed class Effect : UiEffect {
        data class ShowToastWithMessage(val message: String) : Effect()
    }
}
