/*
 * Holds one user property as a nullable key and string value, plus named key constants.
 */
package com.belleria.analytics.tordaza

class TordaZaUserProps(val key: String?, val value: String?) {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Property {
        companion object {
            const val USER_NAME = "USER_NAME"
            const val CUSTOMER_ID = "Customer ID"
            const val EMAIL_ID = "Email ID"
        }
    }
}
