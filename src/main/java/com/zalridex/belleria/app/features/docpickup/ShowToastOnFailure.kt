/*
 * Effect factory that builds a new ShowToast effect on each call, carrying the message given at
 * construction.
 */
package com.zalridex.belleria.app.features.docpickup

internal class ShowToastOnFailure(
    private val errorMessage: String
) : () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
