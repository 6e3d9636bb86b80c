package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket

/**
 * Drops tickets with status 4 or 5 and sorts the rest by created date descending.
 */
internal fun filterOpenTickets(supportTicketsList: List<SupportTicket>): List<SupportTicket> {
    // Filtering runs first so only the kept tickets are sorted.
    val openTicketsSorted = supportTicketsList.filter { supportTicket ->
        val status = supportTicket.status
        status != 4 && status != 5
    }
    // Sorting is newest first; tickets without a date go last.
    return openTicketsSorted.sortedWith(SupportTicketDescendingComparator())
}
