package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.uicomponent.helper.parseIsoDate

/**
 * Tickets without createdAt end up last, since nulls compare lowest.
 */
internal fun sortClosedTickets(supportTicketsList: List<SupportTicket>): List<SupportTicket> {
    // Status 5 marks a closed ticket; newest first
    val newList = supportTicketsList.filter { it.status == 5 }.sortedByDescending { it.createdAt?.parseIsoDate() }
    return newList
}
