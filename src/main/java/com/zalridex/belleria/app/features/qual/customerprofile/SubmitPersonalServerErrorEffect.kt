/*
 * Builds the effect posted when the server rejects the personal and residence submission, using
 * the server error's message as the error text.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitCustomerProfileApiState

class SubmitPersonalServerErrorEffect(private val state: SubmitCustomerProfileApiState) :
    () -> CustomerProfileContract.Effect {
    override operator fun invoke(): CustomerProfileContract.Effect {
        // The cast requires the stored state to be FailedBecauseOfServerValidation; any other
        // state throws ClassCastException when the effect is invoked.
        return CustomerProfileContract.Effect.ShowGenericError(
            (state as SubmitCustomerProfileApiState.FailedBecauseOfServerValidation).error.error.message
        )
    }
}
