/*
 * Maps each status of a reply-creation result to a UI state. On success, the created conversation
 * is wrapped in TicketReplyGenerated.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateReplyToTicketCollector(
    private val flow: FlowCollector<SupportUiState>
) : FlowCollector<Resource<TicketConversation>> {
    override suspend fun emit(value: Resource<TicketConversation>) {
        when (value.status) {
            State.LOADING -> flow.emit(SupportUiState.ShowLoading)
            // A success whose data is null emits nothing, so the UI keeps whatever state it showed
            // before, such as loading.
            State.SUCCESS -> value.data?.let { flow.emit(SupportUiState.TicketReplyGenerated(it)) }
            State.ERROR -> flow.emit(SupportUiState.ShowError)
        }
    }
}
