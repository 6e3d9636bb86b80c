package com.belleria.analytics.firebase

import com.belleria.analytics.core.ConfigProvider

/**
 * Carries a firebaseToken string as the ConfigProvider given to FirebaseTracker.
 */
class FirebaseConfig(val firebaseToken: String) : ConfigProvider()
