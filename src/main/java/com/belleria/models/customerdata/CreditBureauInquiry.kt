/*
 * Carries a credit bureau inquiry record and its list of question-and-answer entries as a
 * Parcelable. writeToParcel writes five scalar fields, then the list size and each entry, then the
 * last four strings. createFromParcel reads them in the same sequence and hands each nested entry
 * to QuestionsAndAnswers.CREATOR. This depends on QuestionsAndAnswers reading back exactly what
 * its own writeToParcel wrote.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditBureauInquiry(
    val partnerCustomerId: String? = null,
    val customerId: Int = 0,
    val applicationId: String? = null,
    val ref1: String? = null,
    val bureau: String? = null,
    val qAndA: List<QuestionsAndAnswers> = listOf(),
    val bureauRequestType: String? = null,
    val bureauProvider: String? = null,
    val bureauType: String? = null,
    val bureauReportStatus: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditBureauInquiry> {
        override fun createFromParcel(parcel: Parcel): CreditBureauInquiry {
            return CreditBureauInquiry(
                partnerCustomerId = parcel.readString(),
                customerId = parcel.readInt(),
                applicationId = parcel.readString(),
                ref1 = parcel.readString(),
                bureau = parcel.readString(),
                // The list is written as its size followed by each entry
                qAndA = arrayListOf<QuestionsAndAnswers>().apply {
                    // The count read here is the size written just before the entries. A count of
                    // 0 skips the loop and leaves qAndA as an empty list. With a count of 2, two
                    // entries are consumed before bureauRequestType is read.
                    repeat(parcel.readInt()) {
                        add(QuestionsAndAnswers.CREATOR.createFromParcel(parcel))
                    }
                },
                bureauRequestType = parcel.readString(),
                bureauProvider = parcel.readString(),
                bureauType = parcel.readString(),
                bureauReportStatus = parcel.readString()
            )
        }

        /**
         * Entries start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<CreditBureauInquiry?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partnerCustomerId)
        out.writeInt(customerId)
        out.writeString(applicationId)
        out.writeString(ref1)
        out.writeString(bureau)
        // The size must come before the entries so the reader knows how many to consume before it
        // reaches bureauRequestType.
        out.writeInt(qAndA.size)
        qAndA.forEach {
            // The same flags are passed to each entry, so nested writes follow the caller's
            // options.
            it.writeToParcel(out,flags)
        }
        out.writeString(bureauRequestType)
        out.writeString(bureauProvider)
        out.writeString(bureauType)
        out.writeString(bureauReportStatus)
    }
    /**
     * Returns 0 because no field, including the nested entries written here, is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
