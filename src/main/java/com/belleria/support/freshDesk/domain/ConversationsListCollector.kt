/*
 * Turns a stream of ticket conversation results into support UI states. Loading maps to
 * ShowLoading and an error maps to ShowError. On success the conversations are sorted with
 * ConversationCreatedAtComparator and emitted together with the requesterId given at construction.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsListCollector(
    private val flow: FlowCollector<SupportContract.SupportUiState>,
    private val requesterId: String?,
) : FlowCollector<Resource<List<TicketConversation>>> {

    override suspend fun emit(value: Resource<List<TicketConversation>>) {
        when (value.status) {
            State.LOADING -> {
                flow.emit(SupportContract.SupportUiState.ShowLoading)
            }
            State.SUCCESS -> {
                // A success with null data emits nothing, so an earlier ShowLoading stays in
                // place.
                value.data?.let { conversations ->
                    val sortedConversations = conversations.sortedWith(ConversationCreatedAtComparator())
                    flow.emit(
                        SupportContract.SupportUiState.PopulateTicketConversationHistory(
                            sortedConversations,
                            requesterId,
                        ),
                    )
                }
            }
            State.ERROR -> {
                flow.emit(SupportContract.SupportUiState.ShowError)
            }
        }
    }
}
