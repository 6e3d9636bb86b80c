/*
 * Builds, on each call, an effect that shows the generic error message string resource; the
 * pincode collector sets it on error.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object GenericErrorEffect : () -> CustomerProfileContract.Effect {
    override fun invoke() = CustomerProfileContract.Effect.ShowGenericErrorWithMessage(
       errorMessage = R.string.error_generic_message
    )
}
