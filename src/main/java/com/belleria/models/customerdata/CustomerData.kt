/*
 * Wraps a single nullable string key in an Android Parcel, writing it with writeString and reading
 * it back with readString, so a null key round-trips as null.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CustomerData(
    val cyveRiaKey: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerData> {
        override fun createFromParcel(parcel: Parcel): CustomerData {
            return CustomerData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cyveRiaKey)
    }

}
