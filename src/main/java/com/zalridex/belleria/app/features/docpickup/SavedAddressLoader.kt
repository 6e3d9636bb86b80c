/*
 * Fills the view model's saved address from the stored address that matches the label; any other
 * label clears it to null.
 */
package com.zalridex.belleria.app.features.docpickup

suspend fun DocPickupSchedulerViewModel.loadSavedAddress(addressType: String) {
    when (addressType) {
        "Residence address" -> _savedAddress.value = getSavedResidenceAddress()
        "Work address" -> _savedAddress.value = getSavedWorkAddress()
        else -> _savedAddress.value = null
    }
}
