/*
 * Holds one channel partner's credit line details, such as its mode, status, credit limit, tenure
 * offers, deductions, interest rates and withdrawal counts, and moves them between Android
 * components as a Parcel. The writeToParcel method writes every field in one fixed order, and
 * CREATOR's createFromParcel reads them back in that same order to rebuild the object. The two
 * methods share no state beyond this order, so any field added, removed or moved must be changed
 * in both.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contains channelPartner details
 */
data class ChannelPartner(

	val mode: String? = null,

	val lineType: String? = null,

	val channelPartner: String? = null,

	// Optional channel for partner
	val channel: String? = null,

	// Credit limit details
	val limit: CreditLimit? = null,

	// Active status of line
	val activeStatus: String? = null,

	val status: String? = null,

	val statusCode: String? = null,

	// List of tenure offers
	@SerializedName("tenures")
	val tenureList: List<CreditBalanceTerm> = listOf(),

	// Deductions from withdrawal amount
	val deductionsFromWithdrawalAmount: LoanDeductions? = null,

	// Rate of interest
	val rateOfInterest: Double = 0.0,

	val originalRateOfInterest: Double = 0.0,

	// Baseline Setup fee
	private var baseLineSetupFee: Double = 0.0,

	// Max Withdrawals
	val maxWithdrawals: Int = 0,

	// Successful Withdrawals
    val successfulWithdrawals: Int = 0,

	// Remaining Withdrawals
    val remainingWithdrawals: Int = 0,

    val partnerSyncedTs: String? = null

) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(mode)
		out.writeString(lineType)
		out.writeString(channelPartner)
		out.writeString(channel)
		// A nullable nested object is written as an int flag, 0 for null or 1 followed by its own
		// fields; createFromParcel reads this flag before deciding whether to read the object.
		if (limit == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			limit.writeToParcel(out, flags)
		}
		out.writeString(activeStatus)
		out.writeString(status)
		out.writeString(statusCode)
        // The list is written as its size and then each entry, so two tenures write 2 and then two
        // entries, and an empty list writes just 0.
        out.writeInt(tenureList.size)
		for (item in tenureList) {
			item.writeToParcel(out, flags)
		}
		if (deductionsFromWithdrawalAmount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			deductionsFromWithdrawalAmount.writeToParcel(out, flags)
		}
		out.writeDouble(rateOfInterest)
		out.writeDouble(originalRateOfInterest)
		// The private setup fee still travels as the third double, between the two interest rates
		// and the withdrawal counts.
		out.writeDouble(baseLineSetupFee)
        out.writeInt(maxWithdrawals)
        out.writeInt(successfulWithdrawals)
        out.writeInt(remainingWithdrawals)
        out.writeString(partnerSyncedTs)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<ChannelPartner> {
			override fun createFromParcel(input: Parcel): ChannelPartner {
				// Each read must match the write order exactly, or every later field shifts and
				// reads the wrong bytes.
				val mode = input.readString()
				val lineType = input.readString()
				val channelPartner = input.readString()
				val channel = input.readString()
				val limit : CreditLimit?
                if (input.readInt() == 0) {
					limit = null
				} else {
					limit = CreditLimit.CREATOR.createFromParcel(input)
				}
				val activeStatus = input.readString()
				val status = input.readString()
				val statusCode = input.readString()
				// The count written before the entries sets how many tenure entries are read, and
				// 0 gives an empty list.
				val itemCount = input.readInt()
                val tenureList =
					ArrayList<CreditBalanceTerm>(
						itemCount
					)
				for (i in 0 until itemCount) {
					tenureList.add(CreditBalanceTerm.CREATOR.createFromParcel(input))
				}
				val deductionsFromWithdrawalAmount: LoanDeductions?
                if (input.readInt() == 0) {
					deductionsFromWithdrawalAmount = null
				} else {
					deductionsFromWithdrawalAmount = LoanDeductions.CREATOR.createFromParcel(input)
				}
				val rateOfInterest = input.readDouble()
				val originalRateOfInterest = input.readDouble()
				val baseLineSetup = input.readDouble()
                val maxWithdrawals = input.readInt()
                val successfulWithdrawals = input.readInt()
                val remainingWithdrawals = input.readInt()
                val partnerSyncedTs = input.readString()
                // Arguments are positional, so baseLineSetup fills baseLineSetupFee here.
                return ChannelPartner(
					mode, lineType, channelPartner, channel, limit, activeStatus, status,
					statusCode, tenureList, deductionsFromWithdrawalAmount, rateOfInterest,
					originalRateOfInterest, baseLineSetup, maxWithdrawals, successfulWithdrawals,
					remainingWithdrawals, partnerSyncedTs
				)
			}

			// Returns an array of the requested size with every slot set to null, for Android to
			// fill.
			override fun newArray(size: Int): Array<ChannelPartner?> {
				return arrayOfNulls(size)
			}
		}
	}
}
