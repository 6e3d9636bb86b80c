/*
 * Orders conversations by their createdAt text parsed as an ISO date, ascending, so earlier
 * conversations sort ahead of later ones.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.uicomponent.helper.parseIsoDate
import java.util.Comparator

internal class ConversationCreatedAtComparator : Comparator<TicketConversation> {
    override fun compare(first: TicketConversation, second: TicketConversation): Int {
        return compareValues(first.createdAt.parseIsoDate(), second.createdAt.parseIsoDate())
    }
}
