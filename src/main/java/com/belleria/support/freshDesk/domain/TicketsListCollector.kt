/*
 * Waits for a requester id lookup and, once it has an id, fetches that requester's tickets and
 * forwards every UI state from that fetch to the outer flow. This step emits nothing for the
 * loading state, and errors are only logged.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TicketsListCollector(
    private val ticketsUseCase: TicketsUseCase,
    private val flow: FlowCollector<SupportContract.SupportUiState>,
) : FlowCollector<Resource<CustomerRequesterId>> {

    override suspend fun emit(value: Resource<CustomerRequesterId>) {
        when (value.status) {
            State.LOADING -> Unit
            State.SUCCESS -> {
                val requesterId = value.data?.requesterId
                // A null or empty id skips the fetch with no UI state. collect suspends until the
                // inner flow completes, so emit returns only after the ticket states are
                // forwarded.
                if (!requesterId.isNullOrEmpty()) {
                    ticketsUseCase.getTicketsListWithRequesterId(requesterId)
                        .collect(StateForwardingCollector(flow))
                }
            }
            State.ERROR -> Timber.i("Unable to fetch requester ID")
        }
    }
}
