/*
 * Records support screen views. Each method passes one fixed SupportModuleEvents name to
 * tracker.trackScreen, which is the same call that trackScreenName makes in Interactor.
 */
package com.belleria.support.analytics

import com.belleria.analytics.Tracker

/**
 * The tracker is also exposed as a public property, and the same instance is handed to Interactor.
 * Both the generic and the support-specific methods therefore report to one Tracker, and the
 * methods take no arguments.
 */
class SupportInteractor(val tracker: Tracker) : Interactor(tracker) {
    fun trackClosedSupportTicketHistoryView() =
        tracker.trackScreen(SupportModuleEvents.CLOSED_SUPPORT_TICKET_HISTORY_SCREEN)

    fun trackCreateSupportReplyView() =
        tracker.trackScreen(SupportModuleEvents.CREATE_SUPPORT_CHAT_REPLY_SCREEN)

    fun trackCreateSupportTicketView() =
        tracker.trackScreen(SupportModuleEvents.CREATE_SUPPORT_TICKET_SCREEN)

    fun trackFAQAnswerView() =
        tracker.trackScreen(SupportModuleEvents.FAQ_ANSWER_SCREEN)

    fun trackFAQCategoriesView() =
        tracker.trackScreen(SupportModuleEvents.FAQ_CATEGORIES_SCREEN)

    fun trackFAQQuestionsView() =
        tracker.trackScreen(SupportModuleEvents.FAQ_QUESTIONS_SCREEN)

    fun trackOpenSupportTicketHistoryView() =
        tracker.trackScreen(SupportModuleEvents.OPEN_SUPPORT_TICKET_HISTORY_SCREEN)

    fun trackSupportChatView() =
        tracker.trackScreen(SupportModuleEvents.SUPPORT_CHAT_SCREEN)

    fun trackSupportTicketRaisedView() =
        tracker.trackScreen(SupportModuleEvents.SUPPORT_TICKET_RAISED_SCREEN)
}
