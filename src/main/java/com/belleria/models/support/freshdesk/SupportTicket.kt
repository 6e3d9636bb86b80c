/*
 * Parcelable summary of one support ticket, with ids, integer status and priority codes, a subject
 * and optional timestamps.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Of the text fields, only id and subject are non-null; the rest default to null.
 */
@Parcelize
data class SupportTicket(
    val id: String = "",
    val ticketId: String? = null,
    val customerId: String? = null,
    val requestorId: String? = null,
    val status: Int = 0,
    val priority: Int = 0,
    val subject: String = "",
    val createdAt: String? = null,
    val modifiedAt: String? = null,
    val dueBy: String? = null
) : Parcelable
