/*
 * Holds one support event and, when invoked, builds an OpenTicketHistory effect from that event's
 * openTickets, closedTickets and tabIndex, in that order.
 */
package com.belleria.support.faq

internal class OpenTicketHistoryEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    constructor(event: com.belleria.support.faq.domain.SupportContract.Event) : super() {
        this.event = event
    }
    private val event: com.belleria.support.faq.domain.SupportContract.Event
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        // The stored event must be Event.OpenTicketHistory. All three casts target that same
        // event, so the three values always come from one event, and each cast is checked when
        // invoke runs.
        return com.belleria.support.faq.domain.SupportContract.Effect.OpenTicketHistory((this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketHistory).openTickets, (this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketHistory).closedTickets, (this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketHistory).tabIndex)
    }
}
