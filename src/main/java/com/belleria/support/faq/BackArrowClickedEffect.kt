/*
 * A singleton function object that needs no input and, when invoked, produces the BackArrowClicked
 * support effect.
 */
package com.belleria.support.faq

internal object BackArrowClickedEffect : () -> com.belleria.support.faq.domain.SupportContract.Effect {
    override fun invoke(): com.belleria.support.faq.domain.SupportContract.Effect {
        return com.belleria.support.faq.domain.SupportContract.Effect.BackArrowClicked
    }
}
