/*
 * Turns a requester lookup into UI states for one ticket. Loading and error map straight to
 * ShowLoading and ShowError. Success starts the ticket's conversations fetch and relays each state
 * it yields to the same UI collector.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsHistoryCollector(
    private val flow: FlowCollector<SupportUiState>,
    private val useCase: TicketsUseCase,
    private val ticketId: String
) : FlowCollector<Resource<CustomerRequesterId>> {
    override suspend fun emit(value: Resource<CustomerRequesterId>) {
        when (value.status) {
            State.LOADING -> flow.emit(SupportUiState.ShowLoading)
            State.SUCCESS -> {
                val requesterId = value.data?.requesterId
                // A success without data still fetches, passing a null requester id. Collecting
                // here suspends this emit until the conversations flow completes.
                useCase.getConversationsList(ticketId, requesterId)
                    .collect(SupportStateForwarder(flow))
            }
            State.ERROR -> flow.emit(SupportUiState.ShowError)
        }
    }
}
