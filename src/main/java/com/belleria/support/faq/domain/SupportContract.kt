/*
 * Defines the messages a support screen's view model exchanges with its UI. Event subtypes
 * (UiEvent) are inputs, Effect subtypes (UiEffect) are one-off outputs such as navigation or
 * bottom sheets, and SupportUiState values describe what is rendered. State (UiState) wraps
 * exactly one SupportUiState. Most Event subtypes have an Effect with the same name and fields;
 * the exceptions are noted on each type. ListState records whether a list shows categories or one
 * category's questions.
 */
package com.belleria.support.faq.domain

import com.belleria.models.support.Category
import com.belleria.models.support.Question
import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketAttachment
import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.supplements.viewmodel.UiEffect
import com.belleria.supplements.viewmodel.UiEvent
import com.belleria.supplements.viewmodel.UiState

/**
 * Holds only nested, non-inner classes, so callers write SupportContract.Event and so on without
 * creating a SupportContract.
 */
class SupportContract {
     /**
      * Because Event is sealed, a `when` over it can be exhaustive without `else`, and adding a
      * subtype makes every such `when` handle it.
      */
     sealed class Event : UiEvent {
        object NavigateToCategoriesList : Event()
        data class NavigateToQuestionList(val category: Category) : Event()
        data class NavigateToAnswer(val question: Question) : Event()
        /**
         * Either ticket list may be null. tabIndex has no range check here.
         */
        data class OpenTicketHistory(
            val openTickets: List<SupportTicket>?,
            val closedTickets: List<SupportTicket>?,
            val tabIndex: Int
        ) : Event()
        object BackArrowClicked : Event()
        data class RaiseQuery(val question: Question) : Event()
        data class SearchFaqs(val channelId: String) : Event()
        object GoBackToSupportHome : Event()
        data class OpenTicketConversation(val id: String, val status: Int, val subject: String) : Event()
        /**
         * ticketData is non-null here, but Effect.NavigateToNewQueryRaised accepts null, so
         * consumers of that effect must handle a missing value.
         */
        data class NewQueryRaiseSuccessfully(val ticketData: NewSupportTicketResponse) : Event()
        data class RerouteToTicketConversationBs(val ticketId: String?, val queryType: String) : Event()
        /**
         * Has no Effect counterpart; its fields match SupportUiState.UpdateTicketConversationUi.
         */
        data class UpdateTicketConversationUi(val title: String, val content: String?, val attachments: List<SupportTicketAttachment>?) : Event()
        data class ShowSupportRatingBs(val ticketId: String?) : Event()
        /**
         * Carries the same fields as Effect.NavigateToResponseToRating; rating is any Int,
         * unchecked here.
         */
        data class RatingSubmitted(val ticketId: String?, val rating: Int) : Event()
        object ShowContactInformation : Event()
        /**
         * Carries no data and has no Effect counterpart.
         */
        object SetIdleUiState : Event()
        data class NavigateToDialPad(val contactInfo: String) : Event()
    }

    /**
     * Object subtypes are singletons, so the same instance is emitted each time; data class
     * subtypes compare by field values.
     */
    sealed class Effect : UiEffect {
        object NavigateToCategoriesList : Effect()
        data class NavigateToQuestionList(val category: Category) : Effect()
        data class NavigateToAnswer(val question: Question) : Effect()
        data class OpenTicketHistory(
            val openTickets: List<SupportTicket>?,
            val closedTickets: List<SupportTicket>?,
            val tabIndex: Int
        ) : Effect()
        object BackArrowClicked : Effect()
        data class RaiseQuery(val question: Question) : Effect()
        data class SearchFaqs(val channelId: String) : Effect()
        object GoBackToSupportHome : Effect()
        data class OpenTicketConversation(val id: String, val status: Int, val subject: String) : Effect()
        data class NavigateToNewQueryRaised(val ticketData: NewSupportTicketResponse?) : Effect()
        data class ReRouteTicketConversationBs(val ticketId: String?, val queryType: String) : Effect()
        data class ShowSupportRatingBs(val ticketId: String?) : Effect()
        data class NavigateToResponseToRating(val ticketId: String?, val rating: Int) : Effect()
        object ShowContactInformation : Effect()
        data class NavigateToDialPad(val contactInfo: String) : Effect()
    }

    /**
     * Does not implement UiState itself and reaches the UI only through State, so loading, error
     * and result states are mutually exclusive.
     */
    sealed class SupportUiState {
        object Idle : SupportUiState()
        object ShowLoading : SupportUiState()
        object StopLoading : SupportUiState()
        object ShowError : SupportUiState()
        data class OpenTicketsListFetched(val ticketsList: List<SupportTicket>) : SupportUiState()
        data class ClosedTicketsListFetched(val ticketsList: List<SupportTicket>) : SupportUiState()
        data class NewTicketRaised(val ticketData: NewSupportTicketResponse) : SupportUiState()
        data class UpdateTicketConversationUi(val title: String, val content: String?, val attachments: List<SupportTicketAttachment>?) : SupportUiState()
        data class TicketReplyGenerated(val replyData: TicketConversation) : SupportUiState()
        object TicketResolvedReply : SupportUiState()
        object TicketNotResolved : SupportUiState()
        object TicketReopened : SupportUiState()
        object TicketResolvedStatusUpdated : SupportUiState()
        /**
         * requesterId may be null alongside a non-null conversation list.
         */
        data class PopulateTicketConversationHistory(val conversationList: List<TicketConversation>, val requesterId: String?) : SupportUiState()
        object RatingSubmittedSuccessfully : SupportUiState()
    }

    /**
     * Has exactly two cases, so a list is always in either category mode or question mode.
     */
    sealed class ListState {
        data class ShowQuestions(val category: Category): ListState()
        object ShowCategories: ListState()
    }

    /**
     * As a data class, equality follows the wrapped SupportUiState, whose object cases compare by
     * identity.
     */
    data class State(
        val state: SupportUiState
    ) : UiState
}
