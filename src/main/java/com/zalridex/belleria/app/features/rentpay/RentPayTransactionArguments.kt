/*
 * Bundles the payee, selected rent category, source and first-transaction flag for Jackson
 * serialization; a default instance has no payee or category, source "native" and isFirstTxn true.
 */
package com.zalridex.belleria.app.features.rentpay

import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize
data class RentPayTransactionArguments(
    var payeeDetails: PayeeDetails? = null,
    var selectedRentCategory: RentCategory? = null,
    var source: String = "native",
    var isFirstTxn: Boolean = true
)
