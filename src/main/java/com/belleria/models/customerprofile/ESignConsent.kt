/*
 * The outcome of an e-sign consent: a status flag and an error code. Both are parcelled as an int
 * followed by a string, and read back in that order.
 */
package com.belleria.models.customerprofile

import android.os.Parcel
import android.os.Parcelable

data class ESignConsent(

    val status: Boolean = false,
    val errorCode: String = ""

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ESignConsent> {
        override fun createFromParcel(parcel: Parcel): ESignConsent {
            return ESignConsent(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ESignConsent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(errorCode)
    }
}
