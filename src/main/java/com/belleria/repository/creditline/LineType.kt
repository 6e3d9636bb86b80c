/*
 * Credit line types, declared as bare enum constants with no extra data.
 */
package com.belleria.repository.creditline

enum class LineType {
    CASH_LINE,
    FAST_CASH,
    CONSUMER_FINANCE,
}
