/*
 * Keys for user properties, read by MTAnalyticsProperties. This object is distinct from
 * Constants.Property, which names event parameters, although both define PROP_REFERRAL as
 * "referral".
 */
package com.belleria.analytics

object Property {
    const val UNIQUE_ID: String = "unique_id"
    const val EMAIL: String = "email"
    const val FIRST_NAME: String = "first_name"
    const val LAST_NAME: String = "last_name"
    const val FULL_NAME: String = "full_name"
    const val MOBILE: String = "mobile"
    const val CUSTOMER_ID: String = "customer_id"
    const val DEVICE_ID: String = "device_id"
    const val ALIAS: String = "alias"
    const val PROP_REFERRAL = "referral"
    const val QUAL_BLOCK_REASON = "qual_block_reason"

    /**
     * These keys use spaced, capitalised forms rather than the snake_case of the keys above.
     */
    const val PROP_EMAIL_ID: String = "Email ID"
    const val PROP_CUSTOMER_ID: String = "Customer ID"
    const val PROP_DEVICE_ID: String = "Device ID"
}
