/*
 * Wraps a ShowSupportRatingBs event and, when invoked, returns the matching effect with the same
 * ticket id.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class HandleEventShowSupportRatingBs(
    private val event: SupportContract.Event,
) : () -> SupportContract.Effect {
    /**
     * Any Event other than ShowSupportRatingBs throws ClassCastException here.
     */
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.ShowSupportRatingBs(
            ticketId = (event as SupportContract.Event.ShowSupportRatingBs).ticketId,
        )
}
