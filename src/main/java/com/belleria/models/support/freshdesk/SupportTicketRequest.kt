/*
 * Holds the fields of a new support ticket (a customer id, subject, description and three tag
 * strings) and moves them through a Parcel: writeToParcel emits six strings and CREATOR reads six
 * back by position.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcel
import android.os.Parcelable

data class SupportTicketRequest(val customerId: String? = null,
                                val subject: String,
                                val description: String,
                                val cfTag: String,
                                val subTag: String,
                                val subTag2: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SupportTicketRequest> =
                object : Parcelable.Creator<SupportTicketRequest> {

                    override fun createFromParcel(input: Parcel): SupportTicketRequest {
                        // Every field is a string, so nothing in the parcel tells them apart; the
                        // six reads map to the constructor purely by position, with customerId,
                        // which may be null, first.
                        return SupportTicketRequest(input.readString(),
                                input.readString(),
                                input.readString(),
                                input.readString(),
                                input.readString(),
                                input.readString())
                    }

                    override fun newArray(size: Int): Array<SupportTicketRequest?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(customerId)
        output.writeString(subject)
        output.writeString(description)
        output.writeString(cfTag)
        output.writeString(subTag)
        output.writeString(subTag2)
    }
}
