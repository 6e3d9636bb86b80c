/*
 * Turns support-ticket repository calls into flows of SupportContract.SupportUiState for the
 * support screens. Each public method builds a cold flow that collects one repository flow with
 * its own collector, handing it the outer flow's collector so results come out as UI states. The
 * ticket list and conversation history take two steps: the requester id is fetched first, and that
 * collector is also given this use case, whose internal methods load tickets or conversations for
 * an id. The open and closed list helpers do their list work on the io dispatcher.
 */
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

/**
 * Holds no mutable state of its own; each call returns a new flow, and nothing reaches the
 * repository until that flow is collected.
 */
class TicketsUseCase(
    private val freshDeskDataRepository: FreshDeskDataRepository,
    private val dispatchers: AppDispatchers
) {
    /**
     * This flow is cold. Nothing is requested until it is collected, and each new collection
     * repeats the requester id lookup; the tickets load only after it succeeds.
     */
    suspend fun getTicketsList(): Flow<SupportContract.SupportUiState> = flow {
        // Passing this, the flow's own collector, is how TicketsListCollector emits states; the
        // flow builder requires emissions from this same coroutine context, so the collector must
        // not switch context before emitting.
        freshDeskDataRepository.getRequesterIdForCustomerAsync()
            .collect(TicketsListCollector(this@TicketsUseCase, this))
    }

    suspend fun updateTicket(request: SupportTicket): Flow<SupportContract.SupportUiState> = flow {
        // Each collection of the returned flow sends the update again, so it should be collected
        // once per user action.
        freshDeskDataRepository.updateFAQTicketAsync(request).collect(TicketUpdateCollector<Unit>(this))
    }

    /**
     * The requester id is looked up again on every collection; the screen tells the requester's
     * own messages by it.
     */
    suspend fun getConversationsHistory(ticketId: String): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getRequesterIdForCustomerAsync()
            .collect(ConversationsHistoryCollector(this, this@TicketsUseCase, ticketId))
    }

    /**
     * Internal, so only code in this module can call it, such as the collectors that are handed
     * this use case; it expects a requester id that was already looked up.
     */
    internal suspend fun getTicketsListWithRequesterId(requesterId: String): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.getFAQTicketListAsync(requesterId)
            .collect(TicketsListWithRequesterCollector(this, this@TicketsUseCase))
    }

    internal suspend fun getConversationsList(ticketId: String, requesterId: String?): Flow<SupportContract.SupportUiState> = flow {
        // The history call takes only ticketId; the nullable requesterId goes to
        // ConversationsListCollector unchanged.
        freshDeskDataRepository.getTicketConversationHistoryAsync(ticketId)
            .collect(ConversationsListCollector(this, requesterId))
    }

    /**
     * withContext runs sortClosedTickets on dispatchers.io and resumes the caller with its result,
     * so a main-thread coroutine can call this without blocking.
     */
    internal suspend fun getClosedTicketsList(tickets: List<SupportTicket>): List<SupportTicket> =
        withContext(dispatchers.io) { sortClosedTickets(tickets) }

    internal suspend fun getOpenTicketsList(tickets: List<SupportTicket>): List<SupportTicket> =
        withContext(dispatchers.io) { filterOpenTickets(tickets) }

    suspend fun createTicket(
        request: SupportTicketRequest,
        attachmentList: ArrayList<File>?
    ): Flow<SupportContract.SupportUiState> = flow {
        // attachmentList may be null and is passed through as given; collecting this flow twice
        // would create the ticket twice.
        freshDeskDataRepository.createFAQTicketAsync(request, attachmentList).collect(CreateTicketCollector(this))
    }

    /**
     * The same repository call as createReplyToTicket; the screen is told the ticket's new status
     * instead of the reply.
     */
    suspend fun createUserReplyToTicketStatus(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ): Flow<SupportContract.SupportUiState> = flow {
        freshDeskDataRepository.createReplyToTicketAsync(request, attachmentList)
            .collect(CreateUserReplyToTicketStatusCollector(this))
    }

    suspend fun createReplyToTicket(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ): Flow<SupportContract.SupportUiState> = flow {
        // Each collection posts a new reply.
        freshDeskDataRepository.createReplyToTicketAsync(request, attachmentList)
            .collect(CreateReplyToTicketCollector(this))
    }

    suspend fun submitUserRating(ratingModel: SupportTicketRating): Flow<SupportContract.SupportUiState> = flow {
        // Cold like the others: the rating is sent only when the flow is collected, and again on
        // each further collection.
        freshDeskDataRepository.faqSupportRatingAsync(ratingModel).collect(RatingSubmissionCollector(this))
    }
}
