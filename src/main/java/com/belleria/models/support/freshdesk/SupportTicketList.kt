/*
 * Parcelable wrapper around a list of support tickets.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tickets list defaults to null, not an empty list.
 */
@Parcelize
data class SupportTicketList(
    val tickets: List<SupportTicket>? = null
) : Parcelable
