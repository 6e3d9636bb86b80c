/*
 * Parcelable result of creating a support ticket, holding the ticket and requester ids,
 * timestamps, a due-day count and optional attachments.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults let the class be built with no arguments; attachments stays null when absent.
 */
@Parcelize
data class NewSupportTicketResponse(
    val requesterId: String = "",
    val ticketId: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val dueDays: Int = 2,
    val attachments: List<SupportTicketAttachment>? = null
) : Parcelable
