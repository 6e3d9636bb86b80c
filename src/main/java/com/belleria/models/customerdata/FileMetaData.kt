/*
 * Models one customer document for transfer between Android components, including its upload
 * metadata, review status and an optional attached image. writeToParcel and the CREATOR's
 * createFromParcel form a matched pair: each value is written and read back in one fixed sequence,
 * so adding, removing or reordering a field means changing both methods in step. Optional and
 * variable-length values carry an int prefix so the reader knows how much to consume. Four string
 * fields are required when the object is rebuilt from a parcel.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The last three properties are marked transient, so a JVM serializer that honours that modifier
 * skips them. The parcel format still writes them, so the image and the edit flags survive an
 * Intent or saved-state round trip.
 */
data class FileMetaData (
    val id : String ?= null,
    val customerId: String,
    val url: String? = null,
    val uploadedBy: String? = null,
    val fileName: String,
    val fileExtension: String? = null,
    val mimeType: String? = null,
    val purpose: String,
    val purposes: Set<String> = setOf(),
    val documentType: String,
    val createdAt: Date? = null,
    val status: String? = null,
    val reason: String? = null,
    val requirement: String? = null,
    @Transient val mImageModel: ImageModel? = null,
    @Transient val mDidModifyMetaData: Boolean = false,
    @Transient val mDidModifyImage: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customerId)
        parcel.writeString(url)
        parcel.writeString(uploadedBy)
        parcel.writeString(fileName)
        parcel.writeString(fileExtension)
        parcel.writeString(mimeType)
        parcel.writeString(purpose)
        // The set is written as its size followed by that many strings, because the reader needs
        // the count before the loop that reads the elements.
        parcel.writeInt(purposes.size)
        purposes.forEach {
            parcel.writeString(it)
        }
        parcel.writeString(documentType)
        // The Date goes through Java serialization, which also covers a null createdAt. The reader
        // has to cast the result back to Date.
        parcel.writeSerializable(createdAt)
        parcel.writeString(status)
        parcel.writeString(reason)
        parcel.writeString(requirement)
        // The int written here marks whether an image follows (0 means none, 1 means present).
        // ImageModel then writes its own fields inline, and the reader must consume them at
        // exactly this point.
        if (mImageModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mImageModel.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (mDidModifyMetaData) 1 else 0)
        parcel.writeInt(if (mDidModifyImage) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<FileMetaData> {
        override fun createFromParcel(parcel: Parcel): FileMetaData {
            val id = parcel.readString()
            val customerId = parcel.readString()
            val url = parcel.readString()
            val uploadedBy = parcel.readString()
            val fileName = parcel.readString()
            val fileExtension = parcel.readString()
            val mimeType = parcel.readString()
            val purpose = parcel.readString()
            val purposes = mutableSetOf<String>()
            val purposesCount = parcel.readInt()
            for (i in 0 until purposesCount) {
                // Any element that reads back as null is dropped rather than added, so the rebuilt
                // set can be smaller than purposesCount. Every count slot is still read, which
                // keeps the following reads aligned.
                parcel.readString()?.let {
                    purposes.add(it)
                }
            }
            val documentType = parcel.readString()
            val createdAt = parcel.readSerializable() as Date?
            val status = parcel.readString()
            val reason = parcel.readString()
            val requirement = parcel.readString()
            var imageModel: ImageModel? = null
            if (parcel.readInt() != 0) {
                imageModel = ImageModel.CREATOR.createFromParcel(parcel)
            }
            val mDidModifyMetaData = parcel.readInt() != 0
            val mDidModifyImage = parcel.readInt() != 0

            // requireNotNull throws IllegalArgumentException when customerId, fileName, purpose or
            // documentType came back null. That happens if the parcel was written with a different
            // field order.
            return FileMetaData(
                id,
                requireNotNull(customerId),
                url,
                uploadedBy,
                requireNotNull(fileName),
                fileExtension,
                mimeType,
                requireNotNull(purpose),
                purposes,
                requireNotNull(documentType),
                createdAt,
                status,
                reason,
                requirement,
                imageModel,
                mDidModifyMetaData,
                mDidModifyImage
            )
        }

        override fun newArray(size: Int): Array<FileMetaData?> {
            return arrayOfNulls(size)
        }

    }
}
