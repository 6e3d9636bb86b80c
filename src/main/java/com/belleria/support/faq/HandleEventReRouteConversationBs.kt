/*
 * Turns a reroute event into the effect that reroutes to the ticket conversation, carrying over
 * its ticket id and query type.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class HandleEventReRouteConversationBs(
    private val event: SupportContract.Event,
) : () -> SupportContract.Effect {
    /**
     * The casts run only on invoke, so a wrong Event type fails here rather than when the handler
     * is built.
     */
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.ReRouteTicketConversationBs(
            ticketId = (event as SupportContract.Event.RerouteToTicketConversationBs).ticketId,
            queryType = (event as SupportContract.Event.RerouteToTicketConversationBs).queryType,
        )
}
