/*
 * Bundles how long a customer has lived in the current city and at the current address, the full
 * address and a residence type, and moves them through a Parcel. Each nested object is written
 * behind a 0/1 presence flag so nulls survive the round trip.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class HomeDetails(
    val currentCityDuration: Duration? = null,
    val currentAddressDuration: Duration? = null,
    val address: DetailedAddress? = null,
    val residenceType: String? = null
) : Parcelable {
    /**
     * Each readInt consumes one presence flag; only when it is 1 does the matching creator read
     * the nested object, which must take exactly what its own writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Duration>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Duration>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<DetailedAddress>().createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
				if (currentCityDuration == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						currentCityDuration.writeToParcel(parcel, flags)
				}

				if (currentAddressDuration == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						currentAddressDuration.writeToParcel(parcel, flags)
				}

				if (address == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						address.writeToParcel(parcel, flags)
				}

        parcel.writeString(residenceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * False both when address is null and when it lacks mandatory fields, because null == true is
     * false.
     */
    fun addressHasAllFields() = address?.hasMandatoryFields() == true

    companion object CREATOR : Parcelable.Creator<HomeDetails> {
        override fun createFromParcel(parcel: Parcel): HomeDetails {
            return HomeDetails(parcel)
        }

        override fun newArray(size: Int): Array<HomeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
