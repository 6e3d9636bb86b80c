/*
 * Tracks whether both addresses are valid; both flags start false, so data starts invalid.
 */
package com.zalridex.belleria.app.features.docpickup

data class DocPickupSchedulerDataState(
    private val primaryAddressValid: Boolean = false,
    private val secondaryAddressValid: Boolean = false
) {
    fun isDataValid(): Boolean = (primaryAddressValid && secondaryAddressValid)
}
