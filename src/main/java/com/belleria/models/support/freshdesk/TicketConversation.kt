/*
 * Represents one message in a ticket thread, with author, body, direction flag, three timestamps,
 * a support address and an optional attachment list. writeToParcel encodes the boolean as an int
 * and the list as a presence flag, a count and each element's own parcel data. createFromParcel
 * reverses those steps in the same order.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TicketConversation(val userId: String = "",
                              val bodyText: String = "",
                              val incoming: Boolean = false,
                              val createdAt: String = "",
                              val updatedAt: String = "",
                              val modifiedAt: String = "",
                              val supportEmail: String = "",
                              val attachments: List<SupportTicketAttachment>? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketConversation> =
                object : Parcelable.Creator<TicketConversation> {

                    override fun createFromParcel(input: Parcel): TicketConversation {
                        return TicketConversation(input.readString(),
                                input.readString(),
                                input.readInt() != 0,
                                input.readString(),
                                input.readString(),
                                input.readString(),
                                input.readString(),
                                when (input.readInt()) {
                                    0 -> null
                                    else -> (1..input.readInt()).map {
                                        parcelableCreator<SupportTicketAttachment>().createFromParcel(input)
                                    }.toList()
                                })
                    }

                    override fun newArray(size: Int): Array<TicketConversation?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(userId)
        output.writeString(bodyText)
        output.writeInt(when (incoming) {
            true -> 1
            else -> 0
        })
        output.writeString(createdAt)
        output.writeString(updatedAt)
        output.writeString(modifiedAt)
        output.writeString(supportEmail)

        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1
        // then 0.
        attachments.let {
            if (it == null) {
                output.writeInt(0)
            } else {
                output.writeInt(1)
                output.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(output, flags)
                }
            }
        }
    }
}
