package com.belleria.analytics.tordaza

/**
 * Event types used by [TordaZaEvent]
 *
 */
enum class TordaZaEventType {
    /**
     * Renaming or reordering constants changes their name and ordinal values.
     */
    FIRST_LAUNCH,
    GENERAL,
    SIGNUP,
    LOGIN,
    SCREEN_NAME
}
