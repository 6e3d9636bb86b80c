/*
 * Effect factory that builds a new ShowToast effect on each call, carrying the message given at
 * construction, for server validation failures.
 */
package com.zalridex.belleria.app.features.docpickup

internal class ShowToastOnServerValidation(
    private val errorMessage: String
) : () -> DocPickupSchedulerContract.Effect {
    override fun invoke(): DocPickupSchedulerContract.Effect {
        return DocPickupSchedulerContract.Effect.ShowToast(errorMessage)
    }
}
