/*
 * Holds six nullable text fields and lets Android move them between components inside a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so the two lists must change together. The CREATOR field is what the Parcelable machinery
 * looks up to rebuild instances.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class PanDetails(
    val name:String? = null,
    val panNumber:String? = null,
    val sonOf:String? = null,
    val dateOfBirth:String? = null,
    val customerId:String? = null,
    val imageUrl:String? = null,
) : Parcelable {

    /**
     * A null field is written as a null string and comes back as null, so no field needs a default
     * here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(panNumber)
        parcel.writeString(sonOf)
        parcel.writeString(dateOfBirth)
        parcel.writeString(customerId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PanDetails> {
        override fun createFromParcel(parcel: Parcel): PanDetails {
            return PanDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PanDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanDetails> = Creator()
    }
}
