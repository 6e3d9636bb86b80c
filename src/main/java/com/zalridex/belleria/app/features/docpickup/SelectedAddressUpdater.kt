/*
 * Resolves an address label to a stored full address and, when a non-empty one results, flags it
 * as prefilled under that type.
 */
package com.zalridex.belleria.app.features.docpickup

suspend fun DocPickupSchedulerViewModel.applySelectedAddress(type: String?) {
    if (type != null) {
        selectedAddress = when (type) {
            "Residence address" -> getSavedResidenceAddress()?.fullAddress()
            "Work address" -> getSavedWorkAddress()?.fullAddress()
            else -> null
        }
    }
    // With a null type, an earlier non-empty address still passes this check, so addressType is
    // overwritten with null.
    if (!selectedAddress.isNullOrEmpty()) {
        isAddressPrefilled = true
        addressType = type
    }
}
