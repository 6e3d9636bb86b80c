/*
 * Four constants for two-operand range modes, with ordinals in declaration order.
 */
package com.belleria.models.customerdata.applicationstate

enum class BinaryPrecision{
    BETWEEN_INCLUSIVE_OPERAND_1 ,
    BETWEEN_INCLUSIVE_OPERAND_2,
    BETWEEN_INCLUSIVE,
    BETWEEN_EXCLUSIVE
}
