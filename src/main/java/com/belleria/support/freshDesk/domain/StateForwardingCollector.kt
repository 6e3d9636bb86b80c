package com.belleria.support.freshDesk.domain

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each UI state emitted by an inner flow to the receiver's flow.
 */
internal class StateForwardingCollector(
    private val flow: FlowCollector<SupportContract.SupportUiState>,
) : FlowCollector<SupportContract.SupportUiState> {

    /**
     * Suspends until the outer collector has handled each state, so states keep their order.
     */
    override suspend fun emit(value: SupportContract.SupportUiState) = flow.emit(value)
}
