/*
 * Parcels an optional device ID and a required preferred line type as two strings, in that order.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class InstallMetadata(val deviceId: String? = null, val preferredLineType: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        // The line type is stored as a plain string; the Creator's !! throws on null here, while
        // deviceId may come back null.
        out.writeString(preferredLineType)
    }

    class Creator: Parcelable.Creator<InstallMetadata> {
        override fun createFromParcel(parcel: Parcel) =
            InstallMetadata(parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<InstallMetadata>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
