/*
 * Describes a channel whose categories map names to lists of strings, and parcels that map by
 * hand. writeToParcel writes the entry count and then each key followed by its list; the Parcel
 * constructor reads the count and then that many pairs.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

const val KEY_DEFAULT_PARTNER = "defaultPartner"
data class Channel(
    val id: String = "",
    val title: String? = null,
    val categories: Map<String, List<String>> = emptyMap(),
) : Parcelable {

    // Entries are read in the order they were written; keys and lists are taken as read.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { size ->
            LinkedHashMap<String?, List<String>?>(size).apply {
                // A LinkedHashMap keeps the write order; for example a map with one entry, a to
                // [x], is written as 1, a, [x] and read back as the same single pair.
                repeat(size) {
                    val name = parcel.readString()
                    val category = parcel.createStringArrayList()
                    put(name, category)
                }
            }
        } as Map<String, List<String>>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeInt(categories.size)
            categories.forEach {
                writeString(it.key)
                writeStringList(it.value)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel) = Channel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Channel?>(size)
        }
    }
}
