/*
 * Carries a list of designation strings as a Parcelable and can also return them as an array. The
 * parcel stores the list as one string list, which the Creator rebuilds.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class DesignationOptions(
    val designations: List<String> = listOf()
) : Parcelable {
    fun toArray(): Array<String?>? {
        return designations?.let {
            // Copies each element by index into an array of the same size, so an empty list yields
            // an empty array.
            val list = arrayOfNulls<String>(designations.size)
            for(i in designations.indices) {
                list[i] = designations[i]
            }
            return@let list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(designations)
    }

    class Creator: Parcelable.Creator<DesignationOptions> {
        override fun createFromParcel(parcel: Parcel) =
            DesignationOptions(parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<DesignationOptions>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
