/*
 * Builds the effect posted when the personal and residence submission fails without server detail:
 * a generic error holding the generic message resource.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.R

/**
 * It holds no state, so one shared object serves every failure.
 */
object SubmitPersonalGenericErrorEffect : () -> CustomerProfileContract.Effect {
    override operator fun invoke(): CustomerProfileContract.Effect {
        return CustomerProfileContract.Effect.ShowGenericErrorWithMessage(R.string.error_generic_message)
    }
}
