/*
 * Stateless singleton that returns the navigate-to-categories-list effect on each call and needs
 * no event data.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal object HandleEventNavigateToCategories :
    () -> SupportContract.Effect {
    override fun invoke(): SupportContract.Effect =
        SupportContract.Effect.NavigateToCategoriesList
}
