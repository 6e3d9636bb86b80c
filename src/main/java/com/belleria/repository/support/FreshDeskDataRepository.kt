/*
 * Declares the support-ticket operations: listing, creating, updating and rating tickets, replying
 * to them with optional file attachments, reading a ticket's conversation history and getting the
 * customer's requester id. Every operation is a suspend function that returns a Flow of Resource,
 * so callers collect results and failures as emitted states rather than as a single return value.
 */
package com.belleria.repository.support

import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketList
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.repository.base.Resource

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

interface FreshDeskDataRepository {
    suspend fun getFAQTicketListAsync(requesterId: String?): Flow<Resource<SupportTicketList>>
    suspend fun updateFAQTicketAsync(
        requestSupport: SupportTicket
    ): Flow<Resource<Unit>>

    suspend fun createFAQTicketAsync(
        request: SupportTicketRequest,
        attachmentList: ArrayList<File>?
    ): Flow<Resource<NewSupportTicketResponse>>

    suspend fun getRequesterIdForCustomerAsync(): Flow<Resource<CustomerRequesterId>>
    suspend fun createReplyToTicketAsync(
        ticketConversationReply: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ): Flow<Resource<TicketConversation>>

    suspend fun faqSupportRatingAsync(
        requestSupportTicket: SupportTicketRating
    ): Flow<Resource<Unit>>

    suspend fun getTicketConversationHistoryAsync(ticketId: String): Flow<Resource<List<TicketConversation>>>
}
