/*
 * Holds one Firebase event's kind, name and parameter Bundle, which defaults to empty.
 */
package com.belleria.analytics.firebase

import android.os.Bundle
import androidx.core.os.bundleOf

data class FirebaseEvent(
    val type: FirebaseEventType,
    val name: String,
    val params: Bundle? = bundleOf()
)
