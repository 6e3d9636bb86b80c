/*
 * Lists the event kinds that FirebaseTracker.postEvent branches on.
 */
package com.belleria.analytics.firebase

enum class FirebaseEventType {
    GENERAL,
    SIGNUP,
    LOGIN
}
