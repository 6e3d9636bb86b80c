/*
 * Effect factory producing a ShowToast with the given message, used when location submission
 * fails.
 */
package com.zalridex.belleria.app.features.docpickup

class LocationErrorToast(private val errorMessage: String) :
    () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
