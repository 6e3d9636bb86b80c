/*
 * An immutable postal address that can be passed between Android components through a Parcel, with
 * a helper that joins its parts into one display line. writeToParcel and CREATOR.createFromParcel
 * must stay in the same field order: six strings, the nullable addressType, then an int flag (0
 * for absent, 1 for present) followed by the GeoLocation's own data. The nested annotation classes
 * only group string constants for residence and address types.
 */
package com.belleria.models.customerprofile

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.customerdata.GeoLocation

data class Address(

    val addressLine1: String = "",

    val addressLine2: String = "",

    val pincode: String = "",

    val city: String = "",

    val state: String = "",

    val residenceType: String = "",

    val addressType: String? = null,

    val geoLocation: GeoLocation? = null
) : Parcelable {

    /**
     * Copies only the six text fields, so addressType and geoLocation fall back to their null
     * defaults in the copy.
     */
    fun getAddress() = Address(addressLine1, addressLine2, pincode, city, state, residenceType)

    /**
     * Appends each non-blank part after a ", " separator, in the order line1, line2, pincode,
     * city, state. For example, line1 "12 Main St", blank line2, pincode "560001", city "Pune" and
     * blank state give "12 Main St, 560001, Pune".
     */
    fun getCompleteAddress(): String {
        var address = ""

        if (isNotBlankOrEmpty(addressLine1))
            address += addressLine1

        if (isNotBlankOrEmpty(addressLine2))
            address += ", $addressLine2"

        if (isNotBlankOrEmpty(pincode))
            address += ", $pincode"

        if (isNotBlankOrEmpty(city))
            address += ", $city"

        if (isNotBlankOrEmpty(state))
            address += ", $state"

        return address
    }

    /**
     * True only when the string holds at least one non-whitespace character.
     */
    private fun isNotBlankOrEmpty(str: String) = str.isNotBlank() && str.isNotEmpty()

    annotation class ResidenceType {
        companion object {
            const val OWNED = "OWNED"
            const val RENTED = "RENTED"
        }
    }

    annotation class AddressType {
        companion object {
            const val WORK = "WORK"
            const val CURRENT = "CKYC_CURRENT"
            const val PERMANENT = "CKYC_PERMANENT"
            const val RESIDENCE = "RESIDENCE"
        }
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads are positional, so they must follow writeToParcel's order exactly; the six
            // non-null strings use !!, which throws if a null sits in one of those slots.
            return Address(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else GeoLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(pincode)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(residenceType)
        parcel.writeString(addressType)
        // The leading int tells the reader whether GeoLocation data follows.
        if (geoLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geoLocation.writeToParcel(parcel, flags)
        }
    }
}
