/*
 * Effect provider that opens the URL of a clicked web link; the event must be
 * MobileUiEvent.OnWebLinksClicked, otherwise the cast throws ClassCastException.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginEffect
import com.belleria.onboarding.login.domain.mobile.MobileUiEvent

internal class SendOtpErrorProvider(private val event: MobileUiEvent) : () -> MobileLoginEffect {

    override fun invoke(): MobileLoginEffect {
        val url = (event as MobileUiEvent.OnWebLinksClicked).url
        return MobileLoginEffect.OpenWebLink(url)
    }
}
