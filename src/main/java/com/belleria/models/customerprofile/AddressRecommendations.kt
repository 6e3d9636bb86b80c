/*
 * Result of an address lookup: a success flag plus an optional list of Address objects. In the
 * parcel layout, success is written as an int, then a presence flag, then the list size, then each
 * Address written in turn. createFromParcel reads the same sequence back.
 */
package com.belleria.models.customerprofile

import android.os.Parcel
import android.os.Parcelable

data class AddressRecommendations(

    val success: Boolean,

    val addressList: List<Address>? = emptyList()

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressRecommendations> {
        override fun createFromParcel(parcel: Parcel): AddressRecommendations {
            return AddressRecommendations(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<Address>().apply {
                    // The count is read once, when the range is built. Each Address then consumes
                    // its own fields in sequence.
                    for(i in (0 until parcel.readInt()))
                        add(Address.CREATOR.createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<AddressRecommendations?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // A null list writes only 0 and reads back as null. An empty list writes 1 and size 0, so
        // it reads back as an empty list rather than null.
        if (addressList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val list = addressList
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
