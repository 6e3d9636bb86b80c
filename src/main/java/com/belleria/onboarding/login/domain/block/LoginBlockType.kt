package com.belleria.onboarding.login.domain.block

/**
 * Why a signed-in customer can't go on in this app. NONE: the customer's partner is served here.
 */
enum class LoginBlockType {
    FREO_PAY_CUSTOMER,
    NONE
}
