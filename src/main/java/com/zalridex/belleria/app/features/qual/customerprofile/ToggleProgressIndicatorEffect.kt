package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

/**
 * Always asks to show the indicator, because isVisible is fixed at true.
 */
internal object ToggleProgressIndicatorEffect : () -> CustomerProfileContract.Effect {
    override fun invoke() = CustomerProfileContract.Effect.ToggleProgressIndicatorVisibility(
        isVisible = true
    )
}
