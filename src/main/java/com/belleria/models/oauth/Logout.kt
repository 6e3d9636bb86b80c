/*
 * Carries a single status string between Android components as a Parcelable. Android rebuilds it
 * through CREATOR, which calls the Parcel constructor.
 */
package com.belleria.models.oauth

import android.os.Parcel
import android.os.Parcelable

data class Logout(
    val status: String = ""
) : Parcelable {
    /**
     * Reads status back with !!, which holds because status is a non-null String, so writeToParcel
     * never writes null for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Logout> {

        override fun createFromParcel(parcel: Parcel): Logout {
            return Logout(parcel)
        }

        override fun newArray(size: Int): Array<Logout?> {
            return arrayOfNulls(size)
        }
    }

}
