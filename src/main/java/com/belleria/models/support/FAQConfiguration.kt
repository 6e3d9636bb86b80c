/*
 * Holds the FAQ and support feature flags plus optional channel, category, question and media
 * lists, and flattens them to an Android Parcel and back. isFaqEnabled(activationPoint) checks the
 * master flag before it tests the activation point list. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, because a Parcel carries no field
 * names. Nullable lists are written as an int presence marker followed by a size, and writeList is
 * the shared helper for lists whose items may be null.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

data class FAQConfiguration(
    val faqEnabled: Boolean = true,
    val searchEnabled: Boolean = false,
    val chatSupportEnabled: Boolean = false,
    val supportedPartners: List<String> = emptyList(),
    val activationPoints: List<String> = emptyList(),
    val channels: List<Channel?>? = null,
    val categories: List<Category?>? = null,
    val questions: List<Question?>? = null,
    val media: List<Media>? = null,
) : Parcelable {

    fun isFaqEnabled(): Boolean = faqEnabled

    /**
     * Checks if FAQ is enabled at the given activation point.
     */
    fun isFaqEnabled(activationPoint: String): Boolean {
        // An empty point returns false even if activationPoints holds an empty string.
        if (!isFaqEnabled() || activationPoint.isEmpty()) {
            return false
        }
        // The match is exact and case-sensitive: with activationPoints ["home"], "home" gives true
        // and "Home" gives false.
        return activationPoints.contains(activationPoint)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (faqEnabled) 1 else 0)
        parcel.writeInt(if (searchEnabled) 1 else 0)
        parcel.writeInt(if (chatSupportEnabled) 1 else 0)
        parcel.writeStringList(supportedPartners)
        parcel.writeStringList(activationPoints)
        // For example, channels [a, null] writes 1, 2, 1, then a's own fields, then 0.
        writeList(parcel, channels, flags)
        writeList(parcel, categories, flags)
        writeList(parcel, questions, flags)
        // Media items are written without a per-item null marker
        if (media == null) {
            parcel.writeInt(0)
        } else {
            // createFromParcel reads the items right after the size with no marker, so every
            // element must be non-null, as the List<Media> type requires.
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Writes 0 for a null list. Otherwise it writes 1 and the size, then for each item either 0
     * for null or 1 followed by the item's own fields.
     */
    private fun <T : Parcelable> writeList(parcel: Parcel, list: List<T?>?, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds this creator through the CREATOR field and uses it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<FAQConfiguration> {
        override fun createFromParcel(parcel: Parcel): FAQConfiguration {
            val faqEnabled = parcel.readInt() != 0
            val searchEnabled = parcel.readInt() != 0
            val chatSupportEnabled = parcel.readInt() != 0
            val supportedPartners = parcel.createStringArrayList()!!
            val activationPoints = parcel.createStringArrayList()!!
            // Mirrors writeList: a 0 marker means the list was null, and otherwise size items
            // follow, each with its own presence marker.
            val channels: ArrayList<Channel?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Channel?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val categories: ArrayList<Category?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Category?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val questions: ArrayList<Question?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Question?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Question.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Media items carry no per-item marker, so each one is read directly after the size.
            val media: ArrayList<Media>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Media>(size)
                for (index in 0 until size) {
                    list.add(Media.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return FAQConfiguration(
                faqEnabled,
                searchEnabled,
                chatSupportEnabled,
                supportedPartners,
                activationPoints,
                channels,
                categories,
                questions,
                media
            )
        }

        /**
         * Used when typed arrays of this class are created, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<FAQConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
