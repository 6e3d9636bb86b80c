package com.belleria.analytics.tordaza

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Entity for analytics events
 *
 * @param type - event type as per [TordaZaEventType]
 * @param eventName - actual String eventName
 * @param params - event params as a [Bundle]
 *
 */
data class TordaZaEvent (
    val type: TordaZaEventType,
    val eventName: String,
    val params: Bundle? = bundleOf()
)
