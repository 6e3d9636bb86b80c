/*
 * Carries one FAQ question with its display text, tags, optional answer and feedback flag. It
 * writes these to a Parcel, and CREATOR reads them back in the same field order.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val id: String = "",
    val query: String = "",
    val displayQuery: String = "",
    val subTag: String = "",
    val subTag2: String = "",
    val searchTags: List<String>? = emptyList(),
    val ticketTags: List<String>? = emptyList(),
    val answer: Answer? = null,
    val feedbackEnabled: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(query)
        parcel.writeString(displayQuery)
        parcel.writeString(subTag)
        parcel.writeString(subTag2)
        // A null tag list is written as a null list, and createStringArrayList then returns null,
        // so null survives the round trip.
        parcel.writeStringList(searchTags)
        parcel.writeStringList(ticketTags)
        // A 1 or 0 presence marker comes before the answer, and createFromParcel checks it before
        // it reads the answer's fields.
        if (answer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (feedbackEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // Arguments are read by position, so their order here must match writeToParcel
            // exactly.
            return Question(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
