package com.belleria.models.support.freshdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Freshdesk requester id of a customer.
 */
@Parcelize
data class CustomerRequesterId(
        val requesterId: String = ""
) : Parcelable
