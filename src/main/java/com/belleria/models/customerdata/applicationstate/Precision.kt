/*
 * Five comparison modes: exact, or greater or lesser, each strict or inclusive.
 */
package com.belleria.models.customerdata.applicationstate

enum class Precision{
    EXACTLY,
    GREATER_THAN,
    GREATER_THAN_OR_EQUALS,
    LESSER_THAN,
    LESSER_THAN_OR_EQUALS
}
