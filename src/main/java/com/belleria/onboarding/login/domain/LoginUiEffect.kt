package com.belleria.onboarding.login.domain

import com.belleria.models.session.BasicUserInfo
import com.belleria.supplements.viewmodel.UiEffect

/**
 * One-off effects of the onboarding and link-email screens.
 */
sealed class LoginUiEffect : UiEffect {
    object ShowProgress : LoginUiEffect()
    /** The customer's partner is not served here: the pay-later upsell opens. */
    object NavigateToNextFlow : LoginUiEffect()
    /** Signed in: the next screen is the one the application state names. */
    object NavigateBack : LoginUiEffect()
    data class ShowToastWithMessage(val message: String) : LoginUiEffect()
    /** A new customer signed up with e-mail: the mobile number is asked for. */
    data class NavigateToInputPhoneNumber(val basicUserInfo: BasicUserInfo) : LoginUiEffect()
    /** A known customer has no mobile number yet: it is linked with an OTP. */
    data class NavigateToLinkPhoneNumber(val basicUserInfo: BasicUserInfo) : LoginUiEffect()
}
