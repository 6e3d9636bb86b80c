package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

/** Data class representing an address.
 *  @property pincode The pincode of the address.
 *  @property addressLine1 The first line of the address.
 *  @property addressLine2 The second line of the address.
 *  @property city The city of the address.
 *  @property state The state of the address.
 *  @property landmark The landmark of the address.
 *  @constructor Creates an [Address].
 */
data class Address(
    val pincode: String? = "",
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val city: String? = "",
    val state: String? = "",
    val landmark: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in a fixed order that the Creator reads back by position, so
        // reordering here without matching it there swaps values between fields.
        parcel.writeString(pincode)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(landmark)
    }

    /** Concatenates all the address fields into a single string.
     * @return A string containing all the address fields.
     * **/
    fun getFullAddress(): String = buildString {
        if (!addressLine1.isNullOrEmpty()) {
            append(addressLine1)
        }
        if (!addressLine2.isNullOrEmpty()) {
            append(",$addressLine2")
        }
        // The containment check is case-insensitive and substring-based, so a city already inside
        // an earlier line is skipped. Example: addressLine1 "5 MG Road Pune", city "pune" gives "5
        // MG Road Pune".
        if (!city.isNullOrEmpty() && !this.contains(city, true)) {
            append(",$city")
        }
        if (!state.isNullOrEmpty() && !this.contains(state, true)) {
            append(",$state")
        }
        if (!pincode.isNullOrEmpty() && !this.contains(pincode, true)) {
            append(",$pincode")
        }
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Nulls written for any field come back as null, not as the empty-string defaults.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
