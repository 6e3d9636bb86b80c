/*
 * Builds the navigate-to-rating-response effect from the ticket id and rating of a submitted
 * rating event.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class HandleEventNavigateToRatingResponse(
    private val event: SupportContract.Event,
) : () -> SupportContract.Effect {
    /**
     * event must be a RatingSubmitted; any other Event makes the cast throw ClassCastException
     * when invoke runs, not at construction.
     */
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.NavigateToResponseToRating(
            ticketId = (event as SupportContract.Event.RatingSubmitted).ticketId,
            rating = (event as SupportContract.Event.RatingSubmitted).rating,
        )
}
