package com.belleria.models.support.freshdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Freshdesk ticket attachment, holding the properties of the attached file.
 */
@Parcelize
data class SupportTicketAttachment(
    val id: String,
    val contentType: String,
    val fileSize: String,
    val name: String,
    val attachmentUrl: String,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
