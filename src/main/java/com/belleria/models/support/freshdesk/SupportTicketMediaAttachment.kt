/*
 * Carries an attachment's file name, extension and size in bytes across Android component or
 * process boundaries by flattening them into a Parcel and rebuilding them through CREATOR in the
 * same order.
 */
package com.belleria.models.support.freshdesk

import android.os.Parcel
import android.os.Parcelable

data class SupportTicketMediaAttachment(val fileName: String,
                                        val fileExtension: String,
                                        val fileSizeInBytes: Long) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SupportTicketMediaAttachment> =
                object : Parcelable.Creator<SupportTicketMediaAttachment> {

                    // Reads two strings then a long, matching the write order in writeToParcel;
                    // reordering either side would shift every field.
                    override fun createFromParcel(input: Parcel): SupportTicketMediaAttachment {
                        return SupportTicketMediaAttachment(input.readString(),
                                input.readString(),
                                input.readLong())
                    }

                    override fun newArray(size: Int): Array<SupportTicketMediaAttachment?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    /**
     * Zero marks that no file descriptors are among the parcelled fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(fileName)
        output.writeString(fileExtension)
        output.writeLong(fileSizeInBytes)
    }
}
