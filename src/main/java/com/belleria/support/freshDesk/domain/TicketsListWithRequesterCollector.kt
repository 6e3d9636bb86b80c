/*
 * Turns a ticket list response into the open and closed list states for the support screen. On
 * success, TicketsUseCase splits the same tickets twice, once for open tickets and once for closed
 * tickets. The open state is emitted before the closed one.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicketList
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TicketsListWithRequesterCollector(
    private val flow: FlowCollector<SupportContract.SupportUiState>,
    private val ticketsUseCase: TicketsUseCase,
) : FlowCollector<Resource<SupportTicketList>> {

    override suspend fun emit(value: Resource<SupportTicketList>) {
        when (value.status) {
            State.LOADING -> {
                flow.emit(SupportContract.SupportUiState.ShowLoading)
            }
            State.SUCCESS -> {
                value.data?.tickets?.let { supportTicketsList ->
                    val openTickets = ticketsUseCase.getOpenTicketsList(supportTicketsList)
                    flow.emit(SupportContract.SupportUiState.OpenTicketsListFetched(openTickets))
                    val closedTickets = ticketsUseCase.getClosedTicketsList(supportTicketsList)
                    flow.emit(SupportContract.SupportUiState.ClosedTicketsListFetched(closedTickets))
                }
                // A success without tickets emits StopLoading instead, so the ShowLoading from the
                // loading state is still cleared. When tickets are present, the two list states
                // are the only emissions.
                if (value.data?.tickets == null) {
                    flow.emit(SupportContract.SupportUiState.StopLoading)
                }
            }
            // Errors are logged, and an earlier ShowLoading is cleared here.
            State.ERROR -> {
                Timber.i("Unable to fetch ticket lists created by user")
                flow.emit(SupportContract.SupportUiState.StopLoading)
            }
        }
    }
}
