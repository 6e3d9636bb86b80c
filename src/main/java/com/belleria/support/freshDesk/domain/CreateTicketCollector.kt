/*
 * Maps each status of a new-ticket result to a UI state. On success, the response is emitted as
 * NewTicketRaised.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateTicketCollector(
    private val flow: FlowCollector<SupportUiState>
) : FlowCollector<Resource<NewSupportTicketResponse>> {
    override suspend fun emit(value: Resource<NewSupportTicketResponse>) {
        when (value.status) {
            State.LOADING -> flow.emit(SupportUiState.ShowLoading)
            // A success carrying null data emits nothing, leaving the UI on its previous state,
            // for example ShowLoading from an earlier emission.
            State.SUCCESS -> value.data?.let { flow.emit(SupportUiState.NewTicketRaised(it)) }
            State.ERROR -> flow.emit(SupportUiState.ShowError)
        }
    }
}
