/*
 * Effect factory producing a ShowToast with the error message when server validation rejects
 * location data.
 */
package com.zalridex.belleria.app.features.docpickup

class LocationValidationErrorToast(private val errorMessage: String) :
    () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
