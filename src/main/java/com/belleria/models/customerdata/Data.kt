/*
 * Holds three obligation and principal amounts as doubles that default to 0.0, and round-trips
 * them through a Parcel in declaration order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val currentObligation: Double = 0.0,
    val maxAllowedObligation: Double = 0.0,
    val maxOutstandingPrincipal: Double = 0.0
) : Parcelable {
    /**
     * Doubles are written with no markers, so createFromParcel must read exactly three doubles in
     * this order, or later values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentObligation)
        parcel.writeDouble(maxAllowedObligation)
        parcel.writeDouble(maxOutstandingPrincipal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
