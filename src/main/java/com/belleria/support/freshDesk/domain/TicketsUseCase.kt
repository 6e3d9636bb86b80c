package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.support.FreshDeskDataRepository
import com.belleria.support.faq.domain.SupportContract
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class TicketsUseCase(
    private val freshDeskDataRepository: FreshDeskDataRepository,
    private val dispatchers: AppDispatchers
) {
    /**
     * This flow is cold. Nothing is requested until it is collected, and each new collection
     * repeats the requester id lookup.
     */
    suspend fun getTicketsList(): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getRequesterIdForCustomerAsync()
            .collect { requestState ->
                when (requestState) {
                    is Error -> emit(
                        LoadTicketListError(requestState.error)
                    )
                    is Loading -> emit(TicketOperationLoading)
                    is Success -> {
                        // Tickets load only after the requester id lookup succeeds. The outer
                        // collect waits until this inner flow completes, so a later lookup state
                        // is handled only after the ticket list for the earlier id has finished.
                        val id = requestState.data.value
                        getTicketsListWithRequesterId(requesterId = id).collect {
                            emit(it)
                        }
                    }
                }
            }
    }

    suspend fun updateTicket(request: SupportTicket): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.updateFAQTicketAsync(request).collect {
            emit(
                when (it) {
                    is Error -> LoadTicketUpdateError(it.error)
                    is Loading -> TicketOperationLoading
                    is Success -> TicketUpdated(it.data.value)
                }
            )
        }

    }

    /**
     * The requester id is looked up again on every collection and is used only to label outgoing
     * messages.
     */
    suspend fun getConversationsHistory(ticketId: String): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getRequesterIdForCustomerAsync()
            .collect { requestState ->
                when (requestState) {
                    is Error -> emit(
                        LoadTicketListError(requestState.error)
                    )
                    is Loading -> emit(TicketOperationLoading)
                    is Success -> {
                        val id = requestState.data.value
                        getConversationsList(ticketId, id).collect {
                            emit(it)
                        }
                    }
                }
            }
    }

    internal suspend fun getTicketsListWithRequesterId(requesterId: String): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getFAQTicketListAsync(requesterId)
            .collect { requestState ->
                when (requestState) {
                    is Error -> emit(
                        LoadTicketListError(requestState.error)
                    )
                    is Loading -> emit(TicketOperationLoading)
                    is Success -> {
                        // The full list and both filtered lists come from the same data, so all
                        // three are consistent within one emitted state.
                        emit(
                            SuccessLoadingDataState(
                                requestState.data.value,
                                getClosedTicketsList(requestState.data.value),
                                getOpenTicketsList(requestState.data.value)
                            )
                        )
                    }
                }
            }
    }

    /**
     * Failures here emit TicketOperationError. A failed requester id lookup in
     * getConversationsHistory emits LoadTicketListError instead, so each failure point shows up as
     * a different state.
     */
    internal suspend fun getConversationsList(ticketId: String, requesterId: String): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getTicketConversationHistoryAsync(ticketId)
            .collect { historyConversations ->
                when (historyConversations) {
                    is Error -> {
                        emit(TicketOperationError(historyConversations.error))
                    }
                    is Loading -> {
                        emit(TicketOperationLoading)
                    }
                    is Success -> {
                        val conversationsList = mutableListOf<ConversationItem>()
                        // Entries whose body is null or empty are dropped. If every entry is
                        // dropped, an empty list is still emitted as success.
                        historyConversations.data.value.forEach { conversation ->
                            if (conversation.body?.isNotEmpty() == true) {
                                // A null incoming flag is treated as outgoing.
                                if (conversation.incoming == true) {
                                    conversationsList.add(
                                        Incoming(
                                            conversation.body,
                                            conversation.fromEmail,
                                            conversation.createdAt
                                        )
                                    )
                                } else {
                                    // Outgoing items carry the requester id where incoming items
                                    // carry the sender email.
                                    conversationsList.add(
                                        Outgoing(
                                            conversation.body,
                                            requesterId,
                                            conversation.createdAt
                                        )
                                    )
                                }

                            }
                        }
                        emit(
                            TicketConversationSuccess(
                                conversationsList
                            )
                        )
                    }
                }
            }
    }

    /**
     * Filtering runs on the io dispatcher, so the flow's collector context is not blocked. Each
     * call filters the whole list again.
     */
    internal suspend fun getClosedTicketsList(tickets: List<SupportTicket>): List<SupportTicket> =
        withContext(dispatchers.io) { tickets.filterClosedTickets() }

    internal suspend fun getOpenTicketsList(tickets: List<SupportTicket>): List<SupportTicket> =
        withContext(dispatchers.io) { tickets.filterOpenTickets() }

    suspend fun createTicket(
        request: SupportTicketRequest,
        attachmentList: ArrayList<File>
    ): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.createFAQTicketAsync(request, attachmentList).collect {
            emit(
                when (it) {
                    is Error -> TicketCreateError(it.error)
                    is Loading -> TicketOperationLoading
                    is Success -> TicketCreated(it.data.value)
                }
            )
        }
    }

    suspend fun createUserReplyToTicketStatus(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>
    ): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.createReplyToTicketAsync(request, attachmentList).collect {
            emit(
                when (it) {
                    is Error -> ReplyToTicketCreateError(it.error)
                    is Loading -> TicketOperationLoading
                    is Success -> ReplyToTicketCreated(it.data.value)
                }
            )
        }
    }

    /**
     * This makes the same repository call as createUserReplyToTicketStatus. Only the type
     * parameter of the emitted success state differs.
     */
    suspend fun createReplyToTicket(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>
    ): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.createReplyToTicketAsync(request, attachmentList).collect {
            emit(
                when (it) {
                    is Error -> {
                        val error = it.error
                        ReplyToTicketCreateError(error)
                    }
                    is Loading -> TicketOperationLoading
                    is Success -> ReplyToTicketCreated<SupportTicket>(it.data.value as Any)
                }
            )
        }
    }

    /**
     * Loading is reported as SubmitTicketLoading rather than TicketOperationLoading, so rating
     * progress is a separate state from ticket operations.
     */
    suspend fun submitUserRating(ratingModel: SupportTicketRating): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.faqSupportRatingAsync(ratingModel).collect {
            emit(
                when (it) {
                    is Error -> SubmitTicketError<SupportTicketRating>(it.error)
                    is Loading -> SubmitTicketLoading
                    is Success -> {
                        SubmitTicketRatingSuccess<SupportTicketRating>(it.data.value as Any)
                    }
                }
            )
        }
    }
}
