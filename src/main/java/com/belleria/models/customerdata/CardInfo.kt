/*
 * Holds a card's type, variant, limits, spend and per-channel statuses as an immutable value that
 * can be passed through Android Parcels. writeToParcel writes the ten fields in declaration order,
 * and CREATOR reads them back in that same order through the primary constructor, so the two must
 * change together.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CardInfo(
        val cardType: String? = null,
        val variant: String? = null,
        val status: String? = null,
        val approvedLimit: Double = 0.0,
        val availableLimit: Double = 0.0,
        val totalSpend: Double = 0.0,
        /**
         * The status of the card itself
         */
        val cardStatus: String? = null,
        /**
         * The status of the card's online payments
         */
        val onlineStatus: String? = null,
        /**
         * The status of the card's pos payments
         */
        val posStatus: String? = null,
        /**
         * The status of the card's contactless payments
         */
        val contactlessPaymentStatus: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardType)
        out.writeString(variant)
        out.writeString(status)
        // The three amounts sit between the first three and last four strings, and moving any
        // write here without the same move in createFromParcel shifts every later field.
        out.writeDouble(approvedLimit)
        out.writeDouble(availableLimit)
        out.writeDouble(totalSpend)
        out.writeString(cardStatus)
        out.writeString(onlineStatus)
        out.writeString(posStatus)
        out.writeString(contactlessPaymentStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = object : Parcelable.Creator<CardInfo> {
            // The arguments are positional: the first three reads fill cardType, variant and
            // status, the three doubles fill the limits and spend, and the last four fill the
            // status fields.
            override fun createFromParcel(parcel: Parcel): CardInfo = CardInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
        }
    }
}
