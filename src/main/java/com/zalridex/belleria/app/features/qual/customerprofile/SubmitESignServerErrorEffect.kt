/*
 * Builds the effect posted when the server rejects the e-sign consent, using the message carried
 * in the server's error as the error text.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitESignConsentApiState

class SubmitESignServerErrorEffect(private val state: SubmitESignConsentApiState) :
    () -> CustomerProfileContract.Effect {
    override operator fun invoke(): CustomerProfileContract.Effect {
        // The cast requires the stored state to be FailedBecauseOfServerValidation; any other
        // state throws ClassCastException when the effect is invoked.
        return CustomerProfileContract.Effect.ShowGenericError(
            (state as SubmitESignConsentApiState.FailedBecauseOfServerValidation).error.error.message
        )
    }
}
