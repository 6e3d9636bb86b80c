package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

/**
 * Reports the personal section complete, which hides the progress indicator.
 */
internal object ToggleProgressIndicatorEffect : () -> CustomerProfileContract.Effect {
    override fun invoke() = CustomerProfileContract.Effect.ToggleProgressIndicatorVisibility(
        personalDetailsSectionComplete = true
    )
}
