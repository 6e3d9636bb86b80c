/*
 * Holds the screen names that SupportInteractor reports. Each string is the exact value sent to
 * trackScreen, so editing one changes the name that is recorded.
 */
package com.belleria.support.analytics

@Suppress("MaxLineLength")
object SupportModuleEvents {
    /**
     * The open and closed ticket history names share a prefix and differ only by the status
     * suffix.
     */
    const val CLOSED_SUPPORT_TICKET_HISTORY_SCREEN = "Support Ticket History Screen: Closed Status"
    const val CREATE_SUPPORT_CHAT_REPLY_SCREEN = "Create Support Chat Reply Screen"
    const val CREATE_SUPPORT_TICKET_SCREEN = "Create Support Ticket Screen"
    const val FAQ_ANSWER_SCREEN = "FAQ Answer Screen"
    const val FAQ_CATEGORIES_SCREEN = "FAQ Categories List Screen"
    const val FAQ_QUESTIONS_SCREEN = "FAQ Questions List Screen"
    const val OPEN_SUPPORT_TICKET_HISTORY_SCREEN = "Support Ticket History Screen: Open Status"
    const val SUPPORT_CHAT_SCREEN = "Support Chat Screen"
    const val SUPPORT_TICKET_RAISED_SCREEN = "Support Ticket Raised Screen"
}
