/*
 * Flattens an address with optional coordinates and pincode into an Android Parcel and rebuilds
 * it; writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CustomerAddress(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val geoLocation: GeoLocation? = null,
    val pincode: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            // Arguments evaluate left to right, so reads follow the write order; for GeoLocation
            // and pincode a leading int flag of 0 means null, otherwise the value follows.
            return CustomerAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) GeoLocation.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt()!=0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        if (geoLocation == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            geoLocation.writeToParcel(parcel, flags)
        }
        // Example: pincode 560001 writes 1 then 560001; null writes only 0, so no value is read
        // back.
        if (pincode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pincode!!)
        }
    }

}
