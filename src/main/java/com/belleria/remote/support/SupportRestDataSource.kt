package com.belleria.remote.support

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversationReply
import java.io.File

/**
 * Each call returns the service's Deferred without awaiting it; tickets and replies go out as
 * multipart forms with their attachments.
 */
class SupportRestDataSource(
    private val supportRestService: SupportRestService,
    private val multiPartUseCase: MultiPartUseCase
) {
    fun getRequesterIdForCustomerAsync() = supportRestService.getRequesterIdForCustomer()

    fun getFAQTicketListAsync(requesterId: String?) = supportRestService.getFAQTicketList(requesterId)

    fun updateFAQTicketAsync(supportTicket: SupportTicket) =
        supportRestService.updateFAQTicket(supportTicket.ticketId ?: supportTicket.id, supportTicket)

    fun createFAQTicketAsync(request: SupportTicketRequest, attachmentList: List<File>?) =
        supportRestService.createFAQTicket(
            multiPartUseCase.textParts(
                "customerId" to request.customerId,
                "subject" to request.subject,
                "description" to request.description,
                "cfTag" to request.cfTag,
                "subTag" to request.subTag,
                "subTag2" to request.subTag2
            ),
            multiPartUseCase.fileParts(ATTACHMENTS, attachmentList)
        )

    fun createReplyToTicketAsync(request: TicketConversationReply, attachmentList: List<File>?) =
        supportRestService.createReplyToTicket(
            request.ticketId,
            multiPartUseCase.textParts("body" to request.body),
            multiPartUseCase.fileParts(ATTACHMENTS, attachmentList)
        )

    fun faqSupportRatingAsync(rating: SupportTicketRating) = supportRestService.rateTicket(rating.ticketId, rating)

    fun getTicketConversationHistoryAsync(ticketId: String) = supportRestService.getTicketConversationHistory(ticketId)

    private companion object {
        const val ATTACHMENTS = "attachments[]"
    }
}
