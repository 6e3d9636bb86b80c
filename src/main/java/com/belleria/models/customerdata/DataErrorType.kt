/*
 * Enumerates three kinds of invalid customer data that callers can report.
 */
package com.belleria.models.customerdata

enum class DataErrorType {
    INVALID_PAN,
    INVALID_CUSTOMER_NAME,
    INVALID_RESIDENCE_ADDRESS,
}
