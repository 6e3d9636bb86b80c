/*
 * Pairs a user-property key with its value, and Property holds the key constants; the UNIQUE_ID
 * key sends the value to setUserId.
 */
package com.belleria.analytics.firebase

class FirebaseUserProps(val key: String?, val value: String?) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Property {
        companion object {
            const val USER_NAME = "user_name"
            const val USER_MOBILE = "user_mobile"
            const val UNIQUE_ID = "unique_id"
            const val EMAIL = "customer_email"
        }
    }
}
