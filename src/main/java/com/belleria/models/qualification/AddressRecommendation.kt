/*
 * Carries a success flag and an optional list of addresses through an Android Parcel.
 * writeToParcel writes success as 1 or 0, then a presence marker, then the size and each Address.
 * Creator reads them back in that same order and hands each element to Address.CREATOR, so both
 * sides must change together.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

/** Data class representing the address recommendations.
 *  @property success The success of the call.
 *  @property addressList The list of recommended addresses.
 *  @constructor Creates an [AddressRecommendation] with a default value for addressList (default: emptyList()).
 */
data class AddressRecommendation(
    val success: Boolean,
    val addressList: List<Address>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // Marker 0 stands for a null list and 1 for a present one, so an empty list (1, then size
        // 0) reads back as empty rather than null.
        if (addressList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressList.size)
            for (address in addressList) {
                address.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<AddressRecommendation> {
        override fun createFromParcel(parcel: Parcel): AddressRecommendation {
            return AddressRecommendation(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = mutableListOf<Address>()
                    // Each pass consumes one Address's six strings, so a size of 2 reads twelve
                    // strings.
                    for (i in 0 until size) {
                        list.add(Address.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<AddressRecommendation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressRecommendation> = Creator()
    }
}
