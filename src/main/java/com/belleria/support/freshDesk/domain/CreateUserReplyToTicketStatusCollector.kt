/*
 * Maps a user's reply about ticket resolution to UI states, showing loading or error for those
 * statuses and ignoring the returned conversation on success.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateUserReplyToTicketStatusCollector(
    private val flow: FlowCollector<SupportUiState>
) : FlowCollector<Resource<TicketConversation>> {
    override suspend fun emit(value: Resource<TicketConversation>) {
        when (value.status) {
            State.LOADING -> flow.emit(SupportUiState.ShowLoading)
            // Success emits two states in fixed order, TicketResolvedReply then TicketNotResolved,
            // so the later one is the last state collected.
            State.SUCCESS -> {
                flow.emit(SupportUiState.TicketResolvedReply)
                flow.emit(SupportUiState.TicketNotResolved)
            }
            State.ERROR -> flow.emit(SupportUiState.ShowError)
        }
    }
}
