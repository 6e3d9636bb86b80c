/*
 * Holds one support event and, when invoked, builds an OpenTicketConversation effect from that
 * event's id, status and subject.
 */
package com.belleria.support.faq

internal class OpenTicketConversationEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    constructor(event: com.belleria.support.faq.domain.SupportContract.Event) : super() {
        this.event = event
    }
    private val event: com.belleria.support.faq.domain.SupportContract.Event
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        // The stored event must be Event.OpenTicketConversation. All three casts target that same
        // event, so the three values always come from one event, and each cast is checked when
        // invoke runs.
        return com.belleria.support.faq.domain.SupportContract.Effect.OpenTicketConversation((this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketConversation).id, (this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketConversation).status, (this.event as com.belleria.support.faq.domain.SupportContract.Event.OpenTicketConversation).subject)
    }
}
