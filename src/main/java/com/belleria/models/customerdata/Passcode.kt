/*
 * Carries a passcode string, an update flag and an update message across Parcel boundaries. Fields
 * are written in a fixed order, and Creator reads them back in the same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class Passcode(
    val passcode: String? = null,
    val updateRequired: Boolean = false,
    val updateMessage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passcode)
        // The flag travels as an int, 1 for true and 0 for false, and Creator turns any nonzero
        // value back into true.
        parcel.writeInt(if (updateRequired) 1 else 0)
        parcel.writeString(updateMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Passcode> {
        override fun createFromParcel(parcel: Parcel): Passcode {
            return Passcode(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Passcode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passcode> = Creator()
    }
}
