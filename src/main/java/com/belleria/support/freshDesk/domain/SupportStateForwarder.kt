/*
 * Relays each UI state unchanged to the wrapped collector, feeding an inner flow into an outer
 * one.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.support.faq.domain.SupportContract.SupportUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SupportStateForwarder(
    private val flow: FlowCollector<SupportUiState>
) : FlowCollector<SupportUiState> {
    override suspend fun emit(value: SupportUiState) {
        flow.emit(value)
    }
}
