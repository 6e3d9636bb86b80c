/*
 * Carries an install source (source and type strings plus three string lists) and lets Android
 * pass it between components through a Parcel. writeToParcel and the Parcel constructor must use
 * the same order: two strings, then three string lists. CREATOR is what the platform calls to
 * rebuild instances.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class InstallSource(
    val source: String? = null,
    val type: String? = null,
    val products: List<String> = emptyList(),
    var partners: List<String> = emptyList(),
    var salaryCategories: List<String> = emptyList()
) : Parcelable {
    /**
     * The non-null assertions hold for parcels written by writeToParcel, because all three lists
     * are non-null and are never written as null; a parcel holding a null list here would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    /**
     * Reordering these writes without changing the constructor to match would shift every later
     * field on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(type)
        parcel.writeStringList(products)
        parcel.writeStringList(partners)
        parcel.writeStringList(salaryCategories)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallSource> {
        override fun createFromParcel(parcel: Parcel): InstallSource {
            return InstallSource(parcel)
        }

        override fun newArray(size: Int): Array<InstallSource?> {
            return arrayOfNulls(size)
        }
    }
}
