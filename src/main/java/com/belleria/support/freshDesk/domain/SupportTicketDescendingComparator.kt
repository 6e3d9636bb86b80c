/*
 * Orders support tickets newest first by comparing their parsed createdAt dates with the arguments
 * swapped.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.uicomponent.helper.parseIsoDate
import kotlin.comparisons.compareValues

/**
 * Compares [SupportTicket] by creation timestamp so newer items rank first.
 */
internal class SupportTicketDescendingComparator : Comparator<SupportTicket> {

    override fun compare(
        a: SupportTicket,
        b: SupportTicket,
    ): Int {
        // Swapping the arguments puts b's date first, so a newer a sorts earlier. compareValues
        // ranks null lowest, so tickets without createdAt go last.
        val firstDate = b.createdAt?.parseIsoDate()
        val secondDate = a.createdAt?.parseIsoDate()
        return compareValues(firstDate, secondDate)
    }
}
