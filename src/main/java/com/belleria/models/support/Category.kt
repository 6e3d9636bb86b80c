/*
 * Describes one category with an id, a title, an optional subtitle and a list of question strings,
 * parcelled in that field order by writeToParcel and the Parcel constructor.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val questions: List<String>? = emptyList(),
) : Parcelable {

    /**
     * Id and title are never null when written, so reading them with !! holds; subtitle and
     * questions may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeStringList(questions)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
