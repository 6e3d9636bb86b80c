/*
 * Turns each Resource<Unit> status it receives into support screen states on the wrapped
 * collector, so a ticket-update call can report its progress straight into the UI state stream.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

class TicketUpdateCollector<T>(

    private val flow : FlowCollector<SupportContract.SupportUiState>
) : FlowCollector<Resource<Unit>> {

    override suspend fun emit(resource: Resource<Unit>) {
        when (resource.status) {

            State.LOADING -> {
                flow.emit(
                    SupportContract.SupportUiState.ShowLoading
                )
            }

            // A success emits two states in this order, reopened first and then the
            // resolved-status update, so collectors see both for one result.
            State.SUCCESS -> {
                flow.emit(
                    SupportContract.SupportUiState.TicketReopened
                )
                flow.emit(
                    SupportContract.SupportUiState.TicketResolvedStatusUpdated
                )
            }

            State.ERROR -> {
                flow.emit(
                    SupportContract.SupportUiState.ShowError
                )
            }

            else -> {

            }
        }
    }
}
