/*
 * Holds the content of one onboarding page: an image, a title and a description.
 */
package com.belleria.onboarding.login.models

import androidx.annotation.DrawableRes

data class OnBoardingItem(
	@DrawableRes val imageResource: Int, val title: String, val description: String
)
