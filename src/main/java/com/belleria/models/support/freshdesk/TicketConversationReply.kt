/*
 * Carries a reply's ticket id and body, both nullable, through a Parcel; the two strings are
 * written and read back in the same order, so swapping either side would exchange them.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcel
import android.os.Parcelable

data class TicketConversationReply(val ticketId: String? = null,
                                   val body: String? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketConversationReply> =
                object : Parcelable.Creator<TicketConversationReply> {

                    override fun createFromParcel(input: Parcel): TicketConversationReply {
                        // The nullable parameters let a null written by writeString come back as
                        // null.
                        return TicketConversationReply(input.readString(),
                                input.readString())
                    }

                    override fun newArray(size: Int): Array<TicketConversationReply?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(ticketId)
        output.writeString(body)
    }
}
