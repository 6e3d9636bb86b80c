/*
 * Holds one support event and, when invoked, turns it into a RaiseQuery effect that carries that
 * event's question.
 */
package com.belleria.support.faq

internal class RaiseQueryEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    constructor(event: com.belleria.support.faq.domain.SupportContract.Event) : super() {
        this.event = event
    }
    private val event: com.belleria.support.faq.domain.SupportContract.Event
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        // The stored event must be Event.RaiseQuery, and the cast is checked when invoke runs, not
        // when the object is built.
        return com.belleria.support.faq.domain.SupportContract.Effect.RaiseQuery((this.event as com.belleria.support.faq.domain.SupportContract.Event.RaiseQuery).question)
    }
}
