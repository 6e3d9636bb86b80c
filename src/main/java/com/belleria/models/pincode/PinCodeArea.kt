/*
 * Carries a pincode lookup result as a Parcelable: a success flag plus pincode, city and state
 * strings. writeToParcel writes the flag as 1 or 0 and then the three strings, and Creator reads
 * them back in exactly that order.
 */
package com.belleria.models.pincode

import android.os.Parcel
import android.os.Parcelable

data class PinCodeArea(
    val success: Boolean = false,
    val pincode: String = "",
    val city: String = "",
    val state: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(success) 1 else 0)
        parcel.writeString(pincode)
        parcel.writeString(city)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PinCodeArea> {
        override fun createFromParcel(parcel: Parcel): PinCodeArea {
            return PinCodeArea(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PinCodeArea?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeArea> = Creator()
    }
}
