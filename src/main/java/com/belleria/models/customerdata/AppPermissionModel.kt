/*
 * Holds four optional strings for a permission (name, min, max and type) and moves them through a
 * Parcel. The constructor reads them in the same order writeToParcel writes them, because parcels
 * carry no field names.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class AppPermissionModel(
    val name: String? = null,
    val min: String? = null,
    val max: String? = null,
    val type: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Null fields pass through writeString as they are and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(min)
            writeString(max)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppPermissionModel> {

        override fun createFromParcel(parcel: Parcel) = AppPermissionModel(parcel)

        override fun newArray(size: Int): Array<AppPermissionModel?> = arrayOfNulls(size)
    }
}
