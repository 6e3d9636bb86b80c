/*
 * Effect factory producing a ShowToast with the given error message when appointment submission
 * fails.
 */
package com.zalridex.belleria.app.features.docpickup

class ShowErrorToast(private val errorMessage: String) :
    () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
