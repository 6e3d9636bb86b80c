/*
 * Describes one option by code, status, type, initial and current value, and expiry, and parcels
 * those six fields in declaration order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class Options(
    val optionCode: String? = null,
    val status: String? = null,
    val type: String? = null,
    val initialValue: Double = 0.0,
    val currentValue: Double = 0.0,
    val expiry: String? = null
) :
    Parcelable {
    /**
     * Strings and doubles are interleaved, so the reader in CREATOR must follow this exact
     * sequence; a null string is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionCode)
        dest.writeString(status)
        dest.writeString(type)
        dest.writeDouble(initialValue)
        dest.writeDouble(currentValue)
        dest.writeString(expiry)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = object : Parcelable.Creator<Options> {
            override fun createFromParcel(`in`: Parcel): Options {
                return Options(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Options?> {
                return arrayOfNulls(size)
            }
        }
    }
}
