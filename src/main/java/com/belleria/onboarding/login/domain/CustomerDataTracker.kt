package com.belleria.onboarding.login.domain

import com.belleria.analytics.MTAnalyticsProperties
import com.belleria.analytics.Tracker
import com.belleria.models.customerdata.BigCookie

/**
 * Tells the analytics trackers who the signed-in customer is.
 */
class CustomerDataTracker(private val tracker: Tracker) {

    fun trackFirstLaunch2(sessionActive: Boolean) = tracker.trackFirstLaunch(sessionActive)

    /**
     * The customer id identifies the login; e-mail, mobile and names are set where the customer
     * data holds them.
     */
    fun trackCustomerDetails(bigCookie: BigCookie?) {
        val customerId = bigCookie?.customerId
        if (customerId.isNullOrEmpty()) return
        tracker.trackLogin(customerId)
        tracker.trackProperty(MTAnalyticsProperties.updateCustomerID(customerId))
        val details = bigCookie.customerDetails ?: return
        details.emailId?.takeIf { it.isNotEmpty() }?.let { tracker.trackProperty(MTAnalyticsProperties.updateEmail(it)) }
        details.phone?.takeIf { it.isNotEmpty() }?.let { tracker.trackProperty(MTAnalyticsProperties.updateMobile(it)) }
        details.firstName?.takeIf { it.isNotEmpty() }?.let { tracker.trackProperty(MTAnalyticsProperties.updateFirstName(it)) }
        details.lastName?.takeIf { it.isNotEmpty() }?.let { tracker.trackProperty(MTAnalyticsProperties.updateLastName(it)) }
    }
}
