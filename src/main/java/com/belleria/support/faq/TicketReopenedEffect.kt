package com.belleria.support.faq

/**
 * A singleton that produces a NavigateToNewQueryRaised effect with a null argument.
 * UpdateTicketCollector sends it after a ticket is reopened.
 */
internal object TicketReopenedEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        return com.belleria.support.faq.domain.SupportContract.Effect.NavigateToNewQueryRaised(null)
    }
}
