package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a media model class.
 *
 * @property id Media id (default value - "")
 * @property url Media url (default value - "")
 * @property type Media type (default value - "")
 * */
data class Media(
    val id: String = "",
    val url: String = "",
    val type: String = "",
) : Parcelable {

    /**
     * The strings are written in constructor order, and createFromParcel reads them back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        /**
         * The !! holds for parcels produced by writeToParcel, because all three fields are
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
