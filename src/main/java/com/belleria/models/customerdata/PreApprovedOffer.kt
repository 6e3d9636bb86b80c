/*
 * Stores current and previous aipAmount and aipRoi values plus a non-null expiry string. It
 * parcels them as four doubles followed by the string.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class PreApprovedOffer(
    val aipAmount: Double = 0.0,
    val aipRoi: Double = 0.0,
    val previousAipAmount: Double = 0.0,
    val previousAipRoi: Double = 0.0,
    val expiry: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(aipAmount)
        parcel.writeDouble(aipRoi)
        parcel.writeDouble(previousAipAmount)
        parcel.writeDouble(previousAipRoi)
        // expiry is non-null, so this call never writes a null string, which is what lets Creator
        // apply !! when it reads the value back.
        parcel.writeString(expiry)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreApprovedOffer> {
        override fun createFromParcel(parcel: Parcel): PreApprovedOffer {
            // The four doubles are read in write order: the current amount and roi first, then the
            // previous pair.
            return PreApprovedOffer(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreApprovedOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreApprovedOffer> = Creator()
    }
}
