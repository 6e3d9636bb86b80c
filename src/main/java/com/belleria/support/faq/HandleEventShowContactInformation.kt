/*
 * Stateless singleton that returns the show-contact-information effect on each call and takes no
 * event input.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal object HandleEventShowContactInformation :
    () -> SupportContract.Effect {
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.ShowContactInformation
}
