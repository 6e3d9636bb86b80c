/*
 * Channel kinds whose names are compared with a channel partner's channel string.
 */
package com.belleria.repository.creditline

enum class Channel {
    IMPS,
    GIFT_CARD,
    CHECKOUT,
    POS,
    UPI,
}
