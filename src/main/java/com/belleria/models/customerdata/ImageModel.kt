/*
 * Keeps an image's local file path and its URL, either of which may be null, and parcels them as
 * two strings.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImageModel(
    val filePath: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The Parcel constructor reads filePath first, so this order must stay fixed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
