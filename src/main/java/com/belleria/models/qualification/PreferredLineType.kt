/*
 * Lists the product line types a customer can prefer.
 */
package com.belleria.models.qualification

enum class PreferredLineType {
    CREDIT_CARD,
    CREDIT_LINE,
    CASH_LINE,
    PERSONAL_LOAN,
    CONSUMER_FINANCE
}
