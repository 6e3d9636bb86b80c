/*
 * Enumerates three salary payment modes: net banking, cheque and cash.
 */
package com.belleria.models.state.ui

enum class SalaryMode {
    NETBANKING, CHEQUE, CASH
}
