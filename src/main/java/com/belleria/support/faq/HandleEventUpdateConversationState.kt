/*
 * Reducer that rebuilds the conversation UI from an UpdateTicketConversationUi event. The event's
 * title, content and attachments become a new UpdateTicketConversationUi state, which is set on a
 * copy of the current screen state.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class HandleEventUpdateConversationState(
    private val event: SupportContract.Event,
) : (SupportContract.State) -> SupportContract.State {
    /**
     * The event is cast once for each field; a different Event type throws ClassCastException at
     * the first cast, before any state is built.
     */
    override fun invoke(current: SupportContract.State): SupportContract.State =
        current.copy(
            state =
                SupportContract.SupportUiState.UpdateTicketConversationUi(
                    title = (event as SupportContract.Event.UpdateTicketConversationUi).title,
                    content = (event as SupportContract.Event.UpdateTicketConversationUi).content,
                    attachments = (event as SupportContract.Event.UpdateTicketConversationUi).attachments,
                ),
        )
}
