/*
 * Packs a ticket id, feedback text and rating value into a Parcel and restores them via CREATOR,
 * reading fields in exactly the order writeToParcel writes them.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcel
import android.os.Parcelable

data class SupportTicketRating(val ticketId: Int,
                               val feedback: String = "",
                               val ratingValue: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SupportTicketRating> =
                object : Parcelable.Creator<SupportTicketRating> {

                    // All three arguments are passed explicitly, so the empty-string default for
                    // feedback never applies here; whatever string was written comes back as it
                    // was.
                    override fun createFromParcel(input: Parcel): SupportTicketRating {
                        return SupportTicketRating(input.readInt(),
                                input.readString(),
                                input.readString())
                    }

                    override fun newArray(size: Int): Array<SupportTicketRating?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(ticketId)
        output.writeString(feedback)
        output.writeString(ratingValue)
    }
}
