/*
 * Describes one media item by its URL, caching flag, display hints and orientation, and makes it
 * Parcelable by hand. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order.
 */
package com.belleria.models.common

import android.os.Parcel
import android.os.Parcelable

data class MediaConfig(
    var url: String? = null,
    val cacheable: Boolean = false,
    val displayType: String = "center",
    val titleDisplayType: String = "auto",
    val controlsDisplayType: String = "auto",
    val orientation: String? = null
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (cacheable) 1 else 0)
        out.writeString(displayType)
        out.writeString(titleDisplayType)
        out.writeString(controlsDisplayType)
        out.writeString(orientation)
    }

    companion object CREATOR : Parcelable.Creator<MediaConfig> {
        override fun createFromParcel(parcel: Parcel): MediaConfig {
            // The three display strings are read with !!, which holds because writeToParcel always
            // writes them from non-null fields.
            return MediaConfig(
                url = parcel.readString(),
                cacheable = parcel.readInt() != 0,
                displayType = parcel.readString()!!,
                titleDisplayType = parcel.readString()!!,
                controlsDisplayType = parcel.readString()!!,
                orientation = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
