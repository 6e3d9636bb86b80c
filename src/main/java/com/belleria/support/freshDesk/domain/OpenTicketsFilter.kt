package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_CLOSED
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_RESOLVED

/**
 * Drops tickets with status 4 or 5 and sorts the rest by created date descending.
 */
internal fun filterOpenTickets(supportTicketsList: List<SupportTicket>): List<SupportTicket> {
    // Filtering runs first so only the kept tickets are sorted.
    val openTicketsSorted = supportTicketsList.filter { supportTicket ->
        val status = supportTicket.status
        status != TICKET_STATUS_RESOLVED && status != TICKET_STATUS_CLOSED
    }
    // Sorting is newest first; tickets without a date go last.
    return openTicketsSorted.sortedWith(SupportTicketDescendingComparator())
}
