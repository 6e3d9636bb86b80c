/*
 * Passes fetch flags and an optional tag through an Android Parcel, writing three booleans as ints
 * and then the tag.
 */
package com.belleria.repository.base

import android.os.Parcel
import android.os.Parcelable

data class ConfigFetchingStrategy(
    val debugMode: Boolean = false,
    val expired: Boolean = true,
    val sendEtag: Boolean = true,
    val eTag: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (debugMode) 1 else 0)
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeInt(if (sendEtag) 1 else 0)
        parcel.writeString(eTag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigFetchingStrategy> {
        override fun createFromParcel(parcel: Parcel): ConfigFetchingStrategy {
            // Reads must follow the write order of debugMode, expired, sendEtag, then eTag.
            return ConfigFetchingStrategy(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigFetchingStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
