/*
 * Parcels a residence address, optional city and address tenure in months, and a residence type.
 * The Address goes first, then each nullable Int as a flag and value, then the type string.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class ResidenceDetails(
    val address: Address,
    val currentCityDurationInMonths: Int? = null,
    val currentAddressDurationInMonths: Int? = null,
    val residenceType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Address is written inline, so the Creator must read it first through Address.CREATOR
        // before the flags.
        address.writeToParcel(out, flags)
        if(currentCityDurationInMonths == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentCityDurationInMonths)
        }
        if(currentAddressDurationInMonths == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentAddressDurationInMonths)
        }
        out.writeString(residenceType)
    }

    class Creator: Parcelable.Creator<ResidenceDetails> {
        /**
         * Arguments are evaluated left to right, so each flag is read just before its value; for
         * example, 1, 24, 0 gives a city tenure of 24 and a null address tenure.
         */
        override fun createFromParcel(parcel: Parcel) = ResidenceDetails(
            Address.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ResidenceDetails>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
