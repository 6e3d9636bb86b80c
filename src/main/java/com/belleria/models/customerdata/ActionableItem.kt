/*
 * Holds an item with a type, an id and a string map, and flattens it into an Android Parcel and
 * back. The parcel constructor must read in the same order writeToParcel writes: type, id, a
 * presence flag, then the map.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class ActionableItem(
    val type: String? = null,
    val id: String? = null,
    val data: Map<String, String>? = emptyMap()
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt() == 0) {
            true -> null
            false -> parcel.readInt().let {
                mutableMapOf<String?, String?>().apply {
                    for (i in 0 until it) {
                        put(parcel.readString(), parcel.readString())
                    }
                } as Map<String, String>
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(id)
            // A map of {"a"->"x"} is written as 1, 1, "a", "x", and an empty map as 1, 0.
            when {
                data == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(data.keys.size)
                    for (key in data.keys) {
                        writeString(key)
                        writeString(data[key])
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActionableItem> {
        override fun createFromParcel(parcel: Parcel) = ActionableItem(parcel)

        override fun newArray(size: Int): Array<ActionableItem?> = arrayOfNulls(size)
    }
}
