package com.belleria.onboarding.di

import android.app.Activity
import com.belleria.models.customerdata.BigCookie

/**
 * What the onboarding screens need from the app around them (the app binds its implementation in
 * the Hilt component, as it does for the other modules' action listeners).
 */
interface OnboardingSync {
    /** Hands the freshly fetched customer data to the app's own stores. */
    suspend fun syncBigCookie(bigCookie: BigCookie?)

    /** Fetches the SMS template configuration the app reads messages with. */
    fun fetchSMSConfig()

    /** Registers this device's push token for the signed-in customer. */
    fun registerFCMToken(activity: Activity)
}
