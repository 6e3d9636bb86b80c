package com.belleria.support.faq

/**
 * Holds one support event and, when invoked, turns it into a SearchFaqs effect that carries that
 * event's channelId.
 */
internal class SearchFaqsEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    constructor(event: com.belleria.support.faq.domain.SupportContract.Event) : super() {
        this.event = event
    }
    private val event: com.belleria.support.faq.domain.SupportContract.Event
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        // The stored event must be Event.SearchFaqs, and the cast is checked when invoke runs, not
        // when the object is built.
        return com.belleria.support.faq.domain.SupportContract.Effect.SearchFaqs((this.event as com.belleria.support.faq.domain.SupportContract.Event.SearchFaqs).channelId)
    }
}
