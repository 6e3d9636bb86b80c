/*
 * Three credit-line states whose names match constants in States.
 */
package com.belleria.models.customerdata.applicationstate

enum class CreditLineStatus{
    AIP_INTERESTED ,
    AIP_NOT_INTERESTED ,
    CM_LINE_STARTED
}
