package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_CLOSED
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_RESOLVED
import com.belleria.uicomponent.helper.parseIsoDate

/**
 * Tickets without createdAt end up last, since nulls compare lowest.
 */
internal fun sortClosedTickets(supportTicketsList: List<SupportTicket>): List<SupportTicket> {
    // Status 4 (resolved) and 5 (closed) are the tickets the open list leaves out; newest first
    return supportTicketsList.filter { it.status == TICKET_STATUS_RESOLVED || it.status == TICKET_STATUS_CLOSED }.sortedByDescending { it.createdAt?.parseIsoDate() }
}
