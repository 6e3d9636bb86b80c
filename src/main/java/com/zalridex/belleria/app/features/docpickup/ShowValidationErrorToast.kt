/*
 * Effect factory producing a ShowToast with the error message when server validation rejects
 * appointment data.
 */
package com.zalridex.belleria.app.features.docpickup

class ShowValidationErrorToast(private val errorMessage: String) :
    () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
