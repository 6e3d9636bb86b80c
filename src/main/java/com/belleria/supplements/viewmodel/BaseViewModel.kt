/*
 * Runs a one-way screen loop: setEvent pushes events through a shared flow to handleEvent,
 * setState replaces the StateFlow value through a reducer, and setEffect queues one-off effects on
 * a channel. The initial state is built during base construction, before subclass properties are
 * set, so createInitialState cannot rely on them.
 */
package com.belleria.supplements.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect> : ViewModel() {
    // region event
    private val initialState: State by lazy { createInitialState() }
    /**
     * Has no replay or buffer, so each emit suspends until the collector started in init takes it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }
    val event: SharedFlow<Event> = _event.asSharedFlow()
    // endregion

    // region state
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val currentState: State
        get() = uiState.value
    /**
     * A reducer that returns an equal state notifies no collectors, because StateFlow skips equal
     * values.
     */
    fun setState(reduce: State.() -> State) {
        val newState = currentState.reduce()
        _uiState.value = newState
    }
    // endregion

    // region side-effect
    private val _effect: Channel<Effect> = Channel()
    /**
     * The builder runs at once, while the send waits in a coroutine until a collector of effect
     * receives it.
     */
    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }
    val effect: Flow<Effect> = _effect.receiveAsFlow()
    // endregion

    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    abstract fun handleEvent(event: Event)

    abstract fun createInitialState(): State

    val uiState: StateFlow<State> = _uiState.asStateFlow()
}
