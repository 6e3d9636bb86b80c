/*
 * Effect factory producing a ShowToast with the given success message after location data is
 * submitted.
 */
package com.zalridex.belleria.app.features.docpickup

class LocationSuccessToast(private val successMessage: String) : () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(successMessage)
    }
}
