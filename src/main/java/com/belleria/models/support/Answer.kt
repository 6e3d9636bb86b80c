/*
 * Carries one answer as a type, its text and an optional list of media strings, written to and
 * read from a Parcel in that order.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

data class Answer(
    val type: String? = null,
    val text: String = "",
    val media: List<String>? = null,
) : Parcelable {

    /**
     * createStringArrayList gives back null when a null media list was written, so that field
     * keeps its null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeStringList(media)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(parcel: Parcel) = Answer(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Answer>(size)
        }
    }
}
