/*
 * Builds AnalyticsProperty values for user attributes, keyed by the top-level Property object. The
 * values fit Tracker.trackProperty, which passes them to AppTrackers, where each reaches every
 * tracker named in its providers. Only the three name builders narrow that list to MoEngage; the
 * rest keep the default of six listed providers.
 */
package com.belleria.analytics

import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.AnalyticsProvider

object MTAnalyticsProperties {
    fun updateEmail(email: String): AnalyticsProperty =
        AnalyticsProperty(Property.EMAIL, email)

    /**
     * Restricted to MO_ENGAGE, so Facebook, Firebase and TordaZa never receive first, last or
     * full names.
     */
    fun updateFirstName(firstName: String): AnalyticsProperty =
        AnalyticsProperty(
            Property.FIRST_NAME,
            firstName,
            listOf(AnalyticsProvider.MO_ENGAGE)
        )

    fun updateLastName(lastName: String): AnalyticsProperty =
        AnalyticsProperty(
            Property.LAST_NAME,
            lastName,
            listOf(AnalyticsProvider.MO_ENGAGE)
        )

    @JvmStatic
    fun updateFullName(fullName: String): AnalyticsProperty =
        AnalyticsProperty(
            Property.FULL_NAME,
            fullName,
            listOf(AnalyticsProvider.MO_ENGAGE)
        )

    @JvmStatic
    fun updateMobile(mobile: String): AnalyticsProperty =
        AnalyticsProperty(Property.MOBILE, mobile)

    @JvmStatic
    fun updateCustomerID(customerID: String): AnalyticsProperty =
        AnalyticsProperty(Property.CUSTOMER_ID, customerID)

    @JvmStatic
    fun updateDeviceID(deviceId: String): AnalyticsProperty =
        AnalyticsProperty(Property.DEVICE_ID, deviceId)

    @JvmStatic
    fun updateAlias(alias: String): AnalyticsProperty =
        AnalyticsProperty(Property.ALIAS, alias)

    @JvmStatic
    fun updateQualBlock(reason: String): AnalyticsProperty =
        AnalyticsProperty(Property.QUAL_BLOCK_REASON, reason)
}
