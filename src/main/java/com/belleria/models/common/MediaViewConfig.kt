/*
 * Groups a media item's text, type, nested MediaConfig and ThumbnailConfig, control names and
 * autoplay flag into one Parcelable. Nested objects are written inline after a presence flag, so
 * the order of writes and reads must match exactly.
 */
package com.belleria.models.common

import android.os.Parcel
import android.os.Parcelable

data class MediaViewConfig(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null,
    val media: MediaConfig? = null,
    val thumbnail: ThumbnailConfig? = null,
    val controls: List<String>? = null,
    val autoPlay: Boolean = false
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(type)
        // A 0 or 1 int comes before each nested object, and the nested object's fields follow
        // directly. This lets a null media or thumbnail come back as null.
        if (media == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            media.writeToParcel(out, flags)
        }

        if (thumbnail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thumbnail.writeToParcel(out, flags)
        }
        // writeStringList accepts null, and createStringArrayList then reads it back as null
        // rather than as an empty list.
        out.writeStringList(controls)
        out.writeInt(if (autoPlay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MediaViewConfig> {
        /**
         * Reads in the same order as writeToParcel. The readInt() in the media and thumbnail
         * arguments consumes the presence flag that sits just before each nested object's fields.
         */
        override fun createFromParcel(parcel: Parcel): MediaViewConfig {
            return MediaViewConfig(
                id = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                type = parcel.readString(),
                media = if (parcel.readInt() == 0) null else MediaConfig.createFromParcel(parcel),
                thumbnail = if (parcel.readInt() == 0) null else ThumbnailConfig.CREATOR.createFromParcel(parcel),
                controls = parcel.createStringArrayList(),
                autoPlay = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MediaViewConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
