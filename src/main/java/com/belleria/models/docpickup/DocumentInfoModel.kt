/*
 * Pairs a document type with its purpose and passes both through a Parcel as two strings, either
 * of which may be null.
 */
package com.belleria.models.docpickup

import android.os.Parcel
import android.os.Parcelable

data class DocumentInfoModel(
    val documentType: String? = null,
    val purpose: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType)
        dest.writeString(purpose)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentInfoModel> {
        override fun createFromParcel(parcel: Parcel): DocumentInfoModel {
            // Fields are read in the order writeToParcel writes them, documentType before purpose.
            return DocumentInfoModel(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
