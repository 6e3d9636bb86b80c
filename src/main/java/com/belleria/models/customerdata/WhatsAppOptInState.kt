/*
 * Three-valued opt-in state, with UNKNOWN alongside the YES and NO values.
 */
package com.belleria.models.customerdata

enum class WhatsAppOptInState{
    YES,
    NO,
    UNKNOWN
}
