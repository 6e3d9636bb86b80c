/*
 * Holds one question with its key, its answer key, the answer, the answer type and a list of
 * option strings, and makes it Parcelable. The six fields are written and read in declaration
 * order, with the options list last.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class QuestionsAndAnswers(
    val question: String? = null,
    val questionKey: String? = null,
    val answerKey: String? = null,
    val answer: String? = null,
    val answerType: String? = null,
    val options: List<String> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionsAndAnswers> = object : Parcelable.Creator<QuestionsAndAnswers> {
            override fun createFromParcel(parcel: Parcel): QuestionsAndAnswers {
                // options is never null and is written with writeStringList, so
                // createStringArrayList gets a list back here. The list is empty when there were
                // no options, so the !! holds for parcels written by writeToParcel.
                return QuestionsAndAnswers(
                    question = parcel.readString(),
                    questionKey = parcel.readString(),
                    answerKey = parcel.readString(),
                    answer = parcel.readString(),
                    answerType = parcel.readString(),
                    options = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<QuestionsAndAnswers?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(questionKey)
        dest.writeString(answerKey)
        dest.writeString(answer)
        dest.writeString(answerType)
        // The list goes last, matching the final read in createFromParcel; put new fields after it
        // on both sides.
        dest.writeStringList(options)
    }
}
