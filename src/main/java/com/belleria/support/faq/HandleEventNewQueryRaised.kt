/*
 * Maps a successful new-query event to the effect that navigates to the new-query screen, passing
 * its ticket data through unchanged.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class HandleEventNewQueryRaised(
    private val event: SupportContract.Event,
) : () -> SupportContract.Effect {
    /**
     * Throws ClassCastException if event is not NewQueryRaiseSuccessfully.
     */
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.NavigateToNewQueryRaised(
            ticketData = (event as SupportContract.Event.NewQueryRaiseSuccessfully).ticketData,
        )
}
