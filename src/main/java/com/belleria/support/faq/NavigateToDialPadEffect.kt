/*
 * Holds one support event and, when invoked, turns it into a NavigateToDialPad effect that carries
 * that event's contactInfo.
 */
package com.belleria.support.faq

internal class NavigateToDialPadEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    constructor(event: com.belleria.support.faq.domain.SupportContract.Event) : super() {
        this.event = event
    }
    private val event: com.belleria.support.faq.domain.SupportContract.Event
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        // The stored event must be Event.NavigateToDialPad, and the cast is checked when invoke
        // runs, not when the object is built.
        return com.belleria.support.faq.domain.SupportContract.Effect.NavigateToDialPad((this.event as com.belleria.support.faq.domain.SupportContract.Event.NavigateToDialPad).contactInfo)
    }
}
