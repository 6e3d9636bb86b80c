/*
 * Holds a customer's application progress (statuses, partner codes, milestones, permissions and
 * flags) and carries it between Android components as a Parcelable. The secondary constructor and
 * writeToParcel form a matched pair: the constructor must read each field in the same order and
 * encoding that writeToParcel writes it, so adding or moving a field means changing both. The
 * CREATOR companion rebuilds instances through that constructor. The remaining members answer
 * questions from the stored milestone list and application status.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class ApplicationState(
    val availablePartnerCodes: List<String> = emptyList(),
    val qualBlockMilestones: List<String> = emptyList(),
    val applicationStatus: String? = null,
    val creditLineStatus: String? = null,
    val applicationStatusCode: String? = null,
    val tuSubmitStatus: String? = null,
    val perfiosSubmitStatus: String? = null,
    val canEsign: Boolean = false,
    val eSignStatus: String? = null,
    val currentPartnerCode: String? = null,
    val newApplicationStatus: String? = null,
    val appPermissionsRequired: List<String>? = emptyList(),
    val userInterestStatus: Map<String, String>? = emptyMap(),
    val incomeVerificationRequired: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Booleans come back as ints where
     * any non-zero value means true, and the first two lists use !! so a null list on the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            // Reached only when the presence flag was non-zero; the count sizes the map, then
            // key/value pairs are read in write order, keeping insertion order.
            val size = parcel.readInt()
            LinkedHashMap<String, String>(size).apply {
                for (i in 0 until size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(availablePartnerCodes)
        parcel.writeStringList(qualBlockMilestones)
        parcel.writeString(applicationStatus)
        parcel.writeString(creditLineStatus)
        parcel.writeString(applicationStatusCode)
        parcel.writeString(tuSubmitStatus)
        parcel.writeString(perfiosSubmitStatus)
        parcel.writeInt(if (canEsign) 1 else 0)
        parcel.writeString(eSignStatus)
        parcel.writeString(currentPartnerCode)
        parcel.writeString(newApplicationStatus)
        parcel.writeStringList(appPermissionsRequired)
        // Writes a presence flag, then the count and the key/value pairs; for example {"a":"x"} is
        // written as 1, 1, "a", "x", and a null map as a single 0.
        if (userInterestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userInterestStatus.size)
            for ((key, value) in userInterestStatus) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(if (incomeVerificationRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With an empty milestone list this returns false without searching; otherwise it is a plain
     * membership test.
     */
    fun isQualBlock(milestone: String?): Boolean {
        return if (qualBlockMilestones.isEmpty()) {
            false
        } else qualBlockMilestones.contains(milestone)
    }

    /**
     * Returns true on the first argument found in qualBlockMilestones; for a list ["A","B"] and
     * arguments ("C","B") it returns true at "B". Calling it with no arguments returns false.
     */
    fun isQualBlock(vararg qualBlocks: String): Boolean {
        if (qualBlockMilestones.isEmpty()) {
            return false
        }
        val size = qualBlocks.size
        for (index in 0 until size) {
            val milestone = qualBlocks[index]
            if (qualBlockMilestones.contains(milestone)) {
                return true
            }
        }
        return false
    }

    /**
     * A null status also gives false, because the comparison is made on the constant.
     */
    val isCreditLineStarted: Boolean
        get() = "CM_LINE_STARTED" == applicationStatus
    /**
     * True as soon as any milestone is present, whichever one it is.
     */
    val isQualBlocked: Boolean
        get() = !qualBlockMilestones.isEmpty()

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationState> = object : Parcelable.Creator<ApplicationState> {
            override fun createFromParcel(parcel: Parcel): ApplicationState {
                return ApplicationState(parcel)
            }

            override fun newArray(size: Int): Array<ApplicationState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
