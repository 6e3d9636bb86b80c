package com.belleria.onboarding.login.domain

import com.belleria.onboarding.login.domain.block.LoginBlockType

/**
 * What the customer data fetched after a sign-in tells the screen to do next.
 */
sealed class LoginResult {
    data class BlockCustomerLogin(val loginBlockCode: LoginBlockType) : LoginResult()
    /** The customer data could not be fetched. */
    object Cancelled : LoginResult()
    /** The customer data came without a customer. */
    object Dismissed : LoginResult()
    /** A known customer without a mobile number: link one. */
    object Proceed : LoginResult()
    /** A new customer: ask for the mobile number. */
    object Retry : LoginResult()
    object RedirectToAppFlow : LoginResult()
}
