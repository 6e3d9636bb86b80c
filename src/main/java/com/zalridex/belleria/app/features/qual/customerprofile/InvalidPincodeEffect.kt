/*
 * Builds an error effect carrying the invalid pincode string resource; the pincode collector
 * raises it when a successful response reports success false.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object InvalidPincodeEffect : () -> CustomerProfileContract.Effect {
    override fun invoke() = CustomerProfileContract.Effect.ShowGenericErrorWithMessage(
        errorMessage = R.string.error_invalid_pincode
    )
}
