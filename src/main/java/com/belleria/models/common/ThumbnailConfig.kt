/*
 * Holds display settings for a thumbnail, namely an image URL, a caching flag, and how the image,
 * title and controls are shown, and lets Android pass it between components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in step, because fields are read back in
 * exactly the order they were written.
 */
package com.belleria.models.common

import android.os.Parcel
import android.os.Parcelable

data class ThumbnailConfig(
        var url:String? = null,
        val cacheable:Boolean = false,
        val displayType:String = "center_crop",
        val titleDisplayType:String = "show",
        val controlsDisplayType:String = "hide"
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(url)
            // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if(cacheable) 1 else 0)
            writeString(displayType)
            writeString(titleDisplayType)
            writeString(controlsDisplayType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThumbnailConfig>{
            override fun createFromParcel(source: Parcel): ThumbnailConfig {
                return ThumbnailConfig(
                        url = source.readString(),
                        cacheable = source.readInt() != 0,
                        displayType = source.readString(),
                        titleDisplayType = source.readString(),
                        controlsDisplayType = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ThumbnailConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}
