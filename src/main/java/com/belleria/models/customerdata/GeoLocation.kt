package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

/**
 * A point picked on the map, in degrees.
 */
data class GeoLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> = object : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(parcel: Parcel) = GeoLocation(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
        }
    }
}
